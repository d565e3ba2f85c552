/*
 * Small local replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for
 * this app.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The header shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {
    /** The header's view; the layout gives it the header height. */
    View getView();

    /** The header is pulled or springs back; percent is offset / headerHeight (1 = refresh on release). */
    void onMoving(float percent, int offset, int headerHeight);

    /** The refresh starts (the header stays shown). */
    void onRefreshStarted();

    /** The refresh ended (the header goes away). */
    void onRefreshFinished();
}
