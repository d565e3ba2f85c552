/*
 * Shows each image URL string in a row through the holder's uncropped image loader, and tapping an
 * image reports that row's position to the listener set through setItemLockOutClickedListener. The
 * list starts empty because null is passed as the initial data.
 */
package com.example.marketapply.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class NoticeDetailImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    ItemLockOutClickedListener itemLockOutClickedListener;
    Activity activity;
    Context context;
    public NoticeDetailImgAdapter(RxAppCompatActivity activity) {
        super(R.layout.item_notice_detail_img, null);
        this.activity = activity;
        // The application context, not the activity itself, is what convert passes to the image
        // loader.
        this.context = activity.getApplicationContext();
    }
    @Override
    protected void convert(final BaseViewHolder holder, final String item, int position) {
        holder.setGlideImageLoaderNoCrop(context, R.id.iv_detail_img, item);
        holder.setOnClickListener(R.id.iv_detail_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at bind time. The listener must be
                // set before any image is tapped.
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition());
            }
        });
    }
    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemLockOutClickedListener) {
        this.itemLockOutClickedListener = itemLockOutClickedListener;
    }

    public interface ItemLockOutClickedListener {
        void onItemLockOutClickedListener(int position);
    }
}
