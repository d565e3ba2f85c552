package com.example.marketapply.ui.home.adapter;

import android.content.Context;

/**
 * Picture grid of an application form's picture group 2: the same grid as GridImageAdapter1.
 */
public class GridImageAdapter2 extends GridImageAdapter1 {

    public GridImageAdapter2(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
