/*
 * Shows each notice row with its title, content and creation time. A tap on the row's detail area
 * passes only the row's position to a listener that the host registers.
 */
package com.example.marketapply.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.NoticeListBeans;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class MyNoticeListAdapter extends BaseQuickAdapter<NoticeListBeans.RowsBean, BaseViewHolder> {

    ItemLockOutClickedListener itemLockOutClickedListener;
    private Activity mActivity;
    private Context mContexts;


    /**
     * Keeps the activity and its application context; the layout is fixed and the initial data is
     * null.
     */
    public MyNoticeListAdapter(RxAppCompatActivity mActivity) {
        super(R.layout.layout_item_my_notice, null);
        mContexts = mActivity.getApplicationContext();
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NoticeListBeans.RowsBean item, int position) {

        // Appending "" turns each value into a String, so a null field is shown as the text null
        // rather than throwing.
        holder.setText(R.id.tv_notice_title, item.getNoticeTitle()+"");
        holder.setText(R.id.tv_notice_content, item.getNoticeContent()+"");
        holder.setText(R.id.tv_notice_time, item.getCreateTime()+"");

        holder.setOnClickListener(R.id.ll_notice_detail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time. The listener must be set before any tap,
                // since it is called without a null check.
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition());
            }
        });
    }


    /**
     * Receives only the row position, so the host maps it back to a notice itself.
     */
    public interface ItemLockOutClickedListener {
        void onItemLockOutClickedListener(int position);
    }

    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemLockOutClickedListener) {
        this.itemLockOutClickedListener = itemLockOutClickedListener;
    }


}
