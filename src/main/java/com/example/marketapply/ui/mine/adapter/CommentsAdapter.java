/*
 * Binds the comments under a post, rendering each as colored HTML in R.id.tv_comment and reporting
 * taps with the row position and the tapped view. The userId given to the constructor decides each
 * line's shape. A comment addressed to that user shows only the sender and the text. Any other
 * comment shows the sender, a reply word, the receiver and the text.
 */
package com.example.marketapply.ui.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.TrendsBeans;
import com.example.marketapply.utils.commonadpter.CommonAdapter;
import com.example.marketapply.utils.commonadpter.ViewHolder;

import java.util.List;

public class CommentsAdapter extends CommonAdapter<TrendsBeans.RowsBean.HyDynamicCommentsBean> {
    private int userId = 0;

    public CommentsAdapter(Context context, List<TrendsBeans.RowsBean.HyDynamicCommentsBean> mdatas, int userId) {
        super(context, mdatas, R.layout.activity_comment_item);
        this.userId = userId;
    }

    @Override
    public void convert(final ViewHolder holder, TrendsBeans.RowsBean.HyDynamicCommentsBean item, final int position) {
        // Each name uses the nickname and falls back to the user name when the nickname is null.
        // For example, with userId 5, a comment whose receiveId is 5 renders as "sender：content".
        // One whose receiveId is 7 renders as "sender回复receiver：content", with names in 0xFF323232
        // and the reply word and text in 0xFF8c8c8c.
        holder.setText(R.id.tv_comment, Html.fromHtml(item.getReceiveId() == userId ? ("<font color='#323232'>" + (item.getSendNickName() != null ? item.getSendNickName() + "：" : item.getSendUserName() + "：") + "</font>" + "<font color='#8c8c8c'>" + item.getContent() + "</font>") : ("<font color='#323232'>" + (item.getSendNickName() != null ? "" + item.getSendNickName() : item.getSendUserName()) + "</font>" + "<font color='#8c8c8c'>回复</font>" +
                "<font color='#323232'>" + (item.getReceiveNickName() != null ? item.getReceiveNickName() + "：" : item.getReceiveUserName() + "：") + "</font>" + "<font color='#8c8c8c'>" + item.getContent() + "</font>")));
        holder.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener is tolerated and the tap is then ignored. The position passed
                // on is the one captured when the row was bound.
                if (onGoodsItemSelectedListenr != null)
                    onGoodsItemSelectedListenr.onItemSelcted(position,v);
            }
        });
    }


    OnGoodsItemSelectedListenr onGoodsItemSelectedListenr;

    public void setOnGoodsItemSelectedListenr(OnGoodsItemSelectedListenr onGoodsItemSelectedListenr) {

        this.onGoodsItemSelectedListenr = onGoodsItemSelectedListenr;
    }

    public interface OnGoodsItemSelectedListenr {
        void onItemSelcted(int position,View view);
    }

}
