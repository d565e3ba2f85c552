/*
 * Lists messages with their title and creation time. Each row's icon is chosen from two facts:
 * whether the message is unread, and whether its type is 1, 2 or 3. Taps anywhere on the row reach
 * a listener as the holder's current position.
 */
package com.example.marketapply.ui.mine.adapter;

import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.MessageListEntity;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListEntity.RowsBean, BaseViewHolder> {
    public MessageListAdapter() {
        super(R.layout.item_message_list, (List<MessageListEntity.RowsBean>) null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MessageListEntity.RowsBean item, final int position) {
        holder.setText(R.id.tv_message_content,item.getTitle())
                    .setText(R.id.tv_message_time,item.getCreateTime());
        // isRead 0 selects the _no icons and any other value the _yes icons. Types 1, 2 and 3 take
        // the apply_msg pair and every other type the other_msg pair. So an unread type 2 shows
        // apply_msg_no, and a read type 5 shows other_msg_yes.
        if (item.getIsRead()==0){
            if (item.getType()==1||item.getType()==2||item.getType()==3){
                holder.setImageResource(R.id.iv_message,R.mipmap.apply_msg_no);
            }else {
                    holder.setImageResource(R.id.iv_message,R.mipmap.other_msg_no);

            }
        }else{
            if (item.getType()==1||item.getType()==2||item.getType()==3){
                holder.setImageResource(R.id.iv_message,R.mipmap.apply_msg_yes);
            }else {
                holder.setImageResource(R.id.iv_message,R.mipmap.other_msg_yes);
            }
        }


        holder.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so a listener must be registered before the first
                // tap.
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });
    }


    /**
     * The field and its setter use the ItemLockInClickedListener declared in MyApplyListAdapter,
     * not the one nested in this class. Callers must pass that type.
     */
    MyApplyListAdapter.ItemLockInClickedListener itemLockInClickedListener;

    public void setItemLockInClickedListener(MyApplyListAdapter.ItemLockInClickedListener itemLockInClickedListener) {
        this.itemLockInClickedListener = itemLockInClickedListener;
    }

    public  interface ItemLockInClickedListener {
        void onItemLockInClickedListener(int position);
    }
}
