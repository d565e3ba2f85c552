package com.example.marketapply.ui.home.adapter;

import android.content.Context;

/**
 * Picture grid of an application form's picture group 3: the same grid as GridImageAdapter1.
 */
public class GridImageAdapter3 extends GridImageAdapter1 {

    public GridImageAdapter3(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
