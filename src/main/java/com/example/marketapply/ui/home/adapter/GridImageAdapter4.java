package com.example.marketapply.ui.home.adapter;

import android.content.Context;

/**
 * Picture grid of an application form's picture group 4: the same grid as GridImageAdapter1.
 */
public class GridImageAdapter4 extends GridImageAdapter1 {

    public GridImageAdapter4(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
