package com.example.marketapply.ui.home.adapter;

import android.content.Context;

import com.example.marketapply.ui.square.adapter.GridImageAdapter;

/**
 * Picture grid of an application form: the picker grid of the square's forms. GridImageAdapter2..6
 * are this grid under the names the forms use for their other picture groups.
 */
public class GridImageAdapter1 extends GridImageAdapter {

    public GridImageAdapter1(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
