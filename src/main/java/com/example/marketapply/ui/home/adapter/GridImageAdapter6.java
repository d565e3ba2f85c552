package com.example.marketapply.ui.home.adapter;

import android.content.Context;

/**
 * Picture grid of an application form's picture group 6: the same grid as GridImageAdapter1.
 */
public class GridImageAdapter6 extends GridImageAdapter1 {

    public GridImageAdapter6(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
