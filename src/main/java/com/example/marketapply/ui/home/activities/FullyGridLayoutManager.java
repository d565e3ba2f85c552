package com.example.marketapply.ui.home.activities;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager for grids placed inside a ScrollView. It measures itself from its children
 * (auto-measure), and under the ScrollView's unbounded height that lays out and measures every
 * row, so the RecyclerView is as tall as all its rows; the grid does not scroll by itself, the
 * ScrollView around it does.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
