/*
 * Fills R.id.iv_detail_img in each row with the image named by a URL string, loaded without
 * cropping through the view holder. It sends the tapped row's position to a registered
 * ItemLockOutClickedListener. It starts from a null list and loads images with the activity's
 * application context.
 */
package com.example.marketapply.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public class ApplyDetailImgAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    Activity activity;
    public ApplyDetailImgAdapter3(RxAppCompatActivity activity) {
        super(R.layout.item_apply_detail_img, (List<String>) null);
        this.activity=activity;
        context=activity.getApplicationContext();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String item, final int position) {
        // The application context stored in the constructor drives the Glide load for this row.
        holder.setGlideImageLoaderNoCrop(context,R.id.iv_detail_img,item);
        holder.setOnClickListener(R.id.iv_detail_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses holder.getPosition() at tap time, not the position argument of convert. The
                // listener is invoked unguarded, so set it before rows can be tapped.
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition());
            }
        });
    }



    ItemLockOutClickedListener itemLockOutClickedListener;

    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemLockOutClickedListener) {
        this.itemLockOutClickedListener = itemLockOutClickedListener;
    }

    public  interface ItemLockOutClickedListener {
        void onItemLockOutClickedListener(int position);
    }
}
