/*
 * Small local replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for
 * this app.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * The pull-to-refresh layout, as its listeners see it.
 */
public interface RefreshLayout {
    /** Ends the running refresh: the header springs back. */
    RefreshLayout finishRefresh();

    /** Replaces the header. */
    RefreshLayout setRefreshHeader(RefreshHeader header);

    ViewGroup getLayout();
}
