/*
 * Binds notice attachment entries to list rows, showing each entry's title, its size text and an
 * icon picked from its type code. The list starts empty because null is passed as the initial
 * data. Tapping a row's download area reports that row's position to the listener given through
 * setItemDelFileClickedListener.
 */
package com.example.marketapply.ui.home.adapter;

import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.NoticeDetailBean;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;

public class NoticeDetailAdapter extends BaseQuickAdapter<NoticeDetailBean.DataBean.SysNoticeAttachmentListBean, BaseViewHolder> {
    ItemDelFileClickedListener itemDelFileClickedListener;
    public NoticeDetailAdapter() {
        super(R.layout.item_notice_detail_file_list, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NoticeDetailBean.DataBean.SysNoticeAttachmentListBean item, final int position) {
        holder.setText(R.id.tv_file_name, item.getAttachTitle());
        holder.setText(R.id.tv_file_size, item.getAttachSize());
        // Codes "2" and "3" share the docs icon, "4" gets the pdf icon, "5" the xls icon, and any
        // other code the generic icon. A null type throws NullPointerException, because a switch
        // on a String dereferences it.
        switch (item.getAttachType()) {
            case "2":
                holder.setImageResource(R.id.iv_file_type,R.mipmap.docs_ico);
                break;
            case "3":
                holder.setImageResource(R.id.iv_file_type,R.mipmap.docs_ico);
                break;
            case "4":
                holder.setImageResource(R.id.iv_file_type,R.mipmap.pdf_ioc);
                break;
            case "5":
                holder.setImageResource(R.id.iv_file_type,R.mipmap.xls_ico);
                break;
            default:
                holder.setImageResource(R.id.iv_file_type,R.mipmap.normal_ioc);
        }
        holder.setOnClickListener(R.id.ll_down_load, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than when the row was bound, so
                // it follows the row's current place. The listener must be set before any tap.
                itemDelFileClickedListener.onItemDelFileClickedListener(holder.getPosition());
            }
        });
    }

    public void setItemDelFileClickedListener(ItemDelFileClickedListener itemDelFileClickedListener) {
        this.itemDelFileClickedListener = itemDelFileClickedListener;
    }

    /**
     * Implemented by the screen that owns the list, which receives the adapter position of the
     * tapped attachment.
     */
    public interface ItemDelFileClickedListener {
        void onItemDelFileClickedListener(int position);
    }
}
