/*
 * Renders a row of selectable category tabs from QuestionTabBean items and reports each tap by
 * position to one registered listener. The adapter only reads isCheck, so a tap changes nothing on
 * screen until the beans are updated and the rows are bound again.
 */
package com.example.marketapply.ui.square.adapter;

import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.QuestionTabBean;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;

public class QuestionTabListAdapter extends BaseQuickAdapter<QuestionTabBean, BaseViewHolder> {
    ItemLockInClickedListener itemLockInClickedListener;
    public interface ItemLockInClickedListener {
        void onItemLockInClickedListener(int position);
    }


    public QuestionTabListAdapter() {
        super(R.layout.activity_question_tab, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final QuestionTabBean item, final int pisstion) {

        holder.setText(R.id.tv_tab,item.getResult());
        // Checked tabs get blue text (0xFF2C72C8) on the main-color frame; unchecked tabs get grey
        // text (0xFFB4B4B4) on the plain frame.
        if(item.getIsCheck()){
            holder.setTextColor(R.id.tv_tab,0xFF2C72C8);
            holder.setBackgroundRes(R.id.tv_tab,R.drawable.question_tab_main_color_circle_frame);
        }else {
            holder.setTextColor(R.id.tv_tab,0xFFB4B4B4);
            holder.setBackgroundRes(R.id.tv_tab,R.drawable.question_tab_no_check_circle_frame);
        }

        holder.setOnClickListener(R.id.tv_tab,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the holder when tapped, and the listener must be set
                // before any tap because it is called without a null check.
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });

    }

    public void setItemLockInClickedListener(ItemLockInClickedListener itemLockInClickedListener){
        this.itemLockInClickedListener = itemLockInClickedListener;
    }


}
