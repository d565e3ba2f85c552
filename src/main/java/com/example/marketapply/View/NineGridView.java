package com.example.marketapply.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Picture grid of the post and question rows: up to nine pictures, three to a row in square
 * cells; a single picture is shown at the size given by setSingleImageSize (dp). The pictures
 * come from an Adapter; a tap on one reports its position and its ImageView.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /** Gives the grid its pictures: how many, and loads picture position into an ImageView. */
    public interface Adapter {
        int getCount();

        void onDisplayImage(ImageView imageView, int position);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    private Adapter mAdapter;
    private OnImageClickListener mOnImageClickListener;
    private final SparseArray<ImageView> mImageViews = new SparseArray<>();
    private int mSingleWidth;
    private int mSingleHeight;
    private final int mGap;
    private int mCellWidth;
    private int mCellHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(4);
    }

    /** Width and height, in dp, of the picture when the grid holds only one. */
    public void setSingleImageSize(int width, int height) {
        mSingleWidth = dp(width);
        mSingleHeight = dp(height);
        requestLayout();
    }

    /** Shows the adapter's pictures, one ImageView per picture (at most nine). */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mImageViews.clear();
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position, v);
                }
            });
            addView(imageView);
            mImageViews.put(i, imageView);
            adapter.onDisplayImage(imageView, i);
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    /** The grid's ImageViews keyed by picture position, as ImageWatcher.show takes them. */
    public SparseArray<ImageView> getImageViews() {
        return mImageViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1 && mSingleWidth > 0) {
            mCellWidth = inner > 0 ? Math.min(mSingleWidth, inner) : mSingleWidth;
            mCellHeight = mSingleHeight;
            height = mCellHeight;
        } else if (count > 0) {
            mCellWidth = Math.max(0, (inner - mGap * (COLUMNS - 1)) / COLUMNS);
            mCellHeight = mCellWidth;
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * mCellHeight + (rows - 1) * mGap;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (mCellWidth + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (mCellHeight + mGap);
            getChildAt(i).layout(left, top, left + mCellWidth, top + mCellHeight);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
