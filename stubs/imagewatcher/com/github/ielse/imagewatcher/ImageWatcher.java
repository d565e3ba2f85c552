/*
 * Small local replacement of ImageWatcher (com.github.ielse.imagewatcher), written for this app.
 * Only what the app calls is here: a full-screen viewer laid over the page that pages through a
 * list of pictures, loads each through the app's Loader, shows the error image when a load fails,
 * reports long presses, and closes on a tap or the back key.
 */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager mViewPager;
    private final TextView mIndexView;
    private final List<Uri> mUrls = new ArrayList<>();
    private int mErrorImageRes;
    private Loader mLoader;
    private OnPictureLongPressListener mLongPressListener;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Hidden until show(); while shown it takes every touch, so the page below gets none.
        setVisibility(GONE);
        setClickable(true);
        setFocusableInTouchMode(true);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexView = new TextView(context);
        mIndexView.setTextColor(Color.WHITE);
        mIndexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        mIndexView.setPadding(pad, pad, pad, pad);
        addView(mIndexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
    }

    /** Height of a see-through status bar above the viewer: the page index is moved below it. */
    public void setTranslucentStatus(int statusBarHeight) {
        LayoutParams lp = (LayoutParams) mIndexView.getLayoutParams();
        lp.topMargin = statusBarHeight;
        mIndexView.setLayoutParams(lp);
    }

    /** Image shown in place of a picture that failed to load. */
    public void setErrorImageRes(int resErrorImage) {
        mErrorImageRes = resErrorImage;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    /**
     * Opens the viewer on urlList, starting at the picture of the tapped thumbnail i: its key in
     * imageGroupList (the thumbnails by position).
     */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int position = 0;
        if (imageGroupList != null) {
            int index = imageGroupList.indexOfValue(i);
            if (index >= 0) {
                position = imageGroupList.keyAt(index);
            }
        }
        show(urlList, position);
    }

    /** Opens the viewer on urlList, starting at initPos. */
    public void show(List<Uri> urlList, int initPos) {
        mUrls.clear();
        mUrls.addAll(urlList);
        int start = Math.max(0, Math.min(initPos, mUrls.size() - 1));
        mViewPager.setAdapter(new WatcherAdapter());
        mViewPager.setCurrentItem(start, false);
        updateIndex(start);
        setVisibility(VISIBLE);
        bringToFront();
        requestFocus();
    }

    /** Closes the viewer; returns false when it was not open. */
    private boolean close() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        mViewPager.setAdapter(null);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && close()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void updateIndex(int position) {
        mIndexView.setText(mUrls.size() > 1 ? (position + 1) + "/" + mUrls.size() : "");
    }

    private class WatcherAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final Uri uri = mUrls.get(position);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongPressListener != null) {
                        mLongPressListener.onPictureLongPress(imageView, uri, position);
                        return true;
                    }
                    return false;
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mLoader != null) {
                mLoader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (mErrorImageRes != 0) {
                            imageView.setImageResource(mErrorImageRes);
                        } else {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri url, int pos);
    }

    /** Loads the picture at uri and hands the result to lc. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    /** Receives the result of one Loader.load. */
    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }
}
