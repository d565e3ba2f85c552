/*
 * Small local replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for
 * this app. Only what the app uses is here: a layout around one content view that the user pulls
 * down (when the content is at its top) to show a header; released far enough, it stays open and
 * calls the listener's onRefresh until finishRefresh().
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnHeaderSimplePurposeListener;

/**
 * This stub extends FrameLayout and only intercepts touches, while the library's
 * SmartRefreshLayout extends ViewGroup and also takes part in nested scrolling.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_MS = 250;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mMaxDragHeight;
    private RefreshHeader mHeader;
    private OnHeaderSimplePurposeListener mListener;
    private float mOffset;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mInitialDownY;
    private float mDragStartY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header height is fixed at 64dp whatever header is set, while the library defaults to
        // 100dp and lets the height be changed.
        mHeaderHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getResources().getDisplayMetrics()));
        mMaxDragHeight = Math.round(mHeaderHeight * MAX_DRAG_RATE);
        // The stub installs a MaterialHeader by default, while the library's default header
        // creator gives a BezierRadarHeader.
        setRefreshHeader(new MaterialHeader(context));
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        view.setTranslationY(mOffset - mHeaderHeight);
        return this;
    }

    public SmartRefreshLayout setOnHeaderSimplePurposeListener(OnHeaderSimplePurposeListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.onRefreshFinished();
            animateTo(0, false);
        }
        return this;
    }

    /** The content: the child that is not the header. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView()) {
                return child;
            }
        }
        return null;
    }

    private boolean canStartDrag() {
        return isEnabled() && !mRefreshing && getContent() != null
                && (mAnimator == null || !mAnimator.isRunning());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging && !canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    // The pull is scaled linearly by DRAG_RATE and stops hard at mMaxDragHeight,
                    // while the library damps the pull non-linearly as it nears its maximum.
                    float offset = Math.max(0f, Math.min((ev.getY() - mDragStartY) * DRAG_RATE, mMaxDragHeight));
                    moveTo(offset);
                    if (mListener != null) {
                        mListener.onHeaderPulling(mHeader, offset / mHeaderHeight, (int) offset, mHeaderHeight, mMaxDragHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= mHeaderHeight) {
                        animateTo(mHeaderHeight, true);
                    } else {
                        animateTo(0, false);
                    }
                }
                return false;
        }
        return mDragging;
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mInitialDownY;
        if (!mDragging && dy > mTouchSlop && !canScrollUp(getContent(), ev.getX(), ev.getY())) {
            mDragging = true;
            mDragStartY = mInitialDownY + mTouchSlop;
        }
    }

    /** Whether the view under (x, y), or one of its parents up to view, can still scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + group.getScrollX() - group.getLeft() - group.getTranslationX();
            float localY = y + group.getScrollY() - group.getTop() - group.getTranslationY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()) {
                    return canScrollUp(child, localX, localY);
                }
            }
        }
        return false;
    }

    private void moveTo(float offset) {
        mOffset = offset;
        mHeader.getView().setTranslationY(offset - mHeaderHeight);
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.onMoving(offset / mHeaderHeight, (int) offset, mHeaderHeight);
    }

    /** Moves the header to target; when refresh is true, starts the refresh on arrival. */
    private void animateTo(float target, final boolean refresh) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = (Float) animation.getAnimatedValue();
                moveTo(offset);
                if (mListener != null) {
                    mListener.onHeaderReleasing(mHeader, offset / mHeaderHeight, (int) offset, mHeaderHeight, mMaxDragHeight);
                }
            }
        });
        if (refresh) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mRefreshing = true;
                    mHeader.onRefreshStarted();
                    if (mListener != null) {
                        mListener.onRefresh(SmartRefreshLayout.this);
                    }
                }
            });
        }
        mAnimator.start();
    }
}
