/*
 * Small local replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for
 * this app.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Follows the header of a SmartRefreshLayout and starts the refresh.
 */
public interface OnHeaderSimplePurposeListener {
    /**
     * The user pulls the header. percent = offset / headerHeight (refresh starts on release from
     * 1 on); offset in px; headerHeight in px; maxDragHeight: the furthest the header goes, in px.
     */
    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight);

    /** The header moves by itself after release (to its refresh place or back up); same values. */
    void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight);

    /** The user released the header far enough: load the data, then call finishRefresh(). */
    void onRefresh(RefreshLayout refreshlayout);
}
