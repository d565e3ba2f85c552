/*
 * Feeds a NineGridView: getCount tells the grid how many cells to show, and onDisplayImage loads
 * the url at that index into the cell's ImageView with Glide. The options and the transition given
 * to the constructor are shared by every cell.
 */
package com.example.marketapply.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketapply.View.NineGridView;

import java.util.List;

/**
 * Cells of a NineGridView: one picture per url, loaded with Glide using the given options and
 * transition.
 */
public class NineImageAdapter implements NineGridView.Adapter {

    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private List<String> mImageUrls;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions drawableTransitionOptions, List<String> imageUrls) {
        this.mContext = context;
        this.mRequestOptions = requestOptions;
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public void onDisplayImage(ImageView imageView, int position) {
        // Glide.with(mContext) ties the load to that context's lifecycle. The position must be
        // below getCount, or get throws.
        Glide.with(mContext)
                .load(mImageUrls.get(position))
                .apply(mRequestOptions)
                .transition(mDrawableTransitionOptions)
                .into(imageView);
    }
}
