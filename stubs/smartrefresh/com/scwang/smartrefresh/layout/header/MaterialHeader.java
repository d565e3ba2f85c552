/*
 * Small local replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for
 * this app.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Material style header: the support library's circular arrow, which grows while pulled and spins
 * while refreshing.
 */
public class MaterialHeader extends ImageView implements RefreshHeader {
    private final CircularProgressDrawable mProgress;

    public MaterialHeader(Context context) {
        super(context);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setArrowEnabled(true);
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(mProgress);
    }

    /** Colours of the arrow, used in turn while spinning. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        mProgress.setColorSchemeColors(colors);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent, int offset, int headerHeight) {
        if (mProgress.isRunning()) {
            return;
        }
        float p = Math.min(1f, percent);
        mProgress.setArrowEnabled(true);
        mProgress.setArrowScale(p);
        mProgress.setStartEndTrim(0f, 0.8f * p);
        mProgress.setProgressRotation(0.5f * percent);
        mProgress.setAlpha((int) (255 * Math.max(0.3f, p)));
    }

    @Override
    public void onRefreshStarted() {
        mProgress.setAlpha(255);
        mProgress.setArrowEnabled(false);
        mProgress.start();
    }

    @Override
    public void onRefreshFinished() {
        mProgress.stop();
    }
}
