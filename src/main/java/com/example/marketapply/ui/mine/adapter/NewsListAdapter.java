/*
 * Rows are recycled, so convert sets every view again on each call, including the video mark's
 * visibility in both directions, so no state carries over from an earlier item.
 */
package com.example.marketapply.ui.mine.adapter;

import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.NewsListItemBean;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * One row per news item: picture, title, source and time. A video item (newsType other than 1)
 * carries the "视频" mark. Tapping the row reports its position.
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsListItemBean.RowsBean, BaseViewHolder> {

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    ItemLockInClickedListener itemLockInClickedListener;

    public NewsListAdapter(RxFragment mFragment) {
        super(R.layout.layout_item_news, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NewsListItemBean.RowsBean item, int position) {
        // Appending "" turns a null field into the text "null" instead of failing.
        holder.setText(R.id.tv_news_title, item.getTitle() + "");
        holder.setText(R.id.tv_news_source, item.getNewsSource() + "");
        holder.setText(R.id.tv_news_time, item.getCreateTime() + "");
        holder.setGlideImageLoaderNoCrop(mContext, R.id.iv_news_img, item.getImgUrl());
        holder.setVisible(R.id.tv_news_video, item.getNewsType() != 1);

        holder.setOnClickListener(R.id.ll_news_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a row that has moved since it was bound
                // reports where it is now.
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });
    }

    public interface ItemLockInClickedListener {
        void onItemLockInClickedListener(int position);
    }

    public void setItemLockInClickedListener(ItemLockInClickedListener itemLockInClickedListener) {
        this.itemLockInClickedListener = itemLockInClickedListener;
    }
}
