package com.example.marketapply.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.PatrolListBean;
import com.example.marketapply.ui.mine.fragment.FragmenReformList;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;

/**
 * Binds one row per patrol record of FragmenReformList: market, problem type and text, patrol
 * date, rectification deadline and the overdue mark. Records still to rectify (2 待整改) or
 * rejected (4 已驳回) also show 去整改.
 */
public class ReformListAdapter extends BaseQuickAdapter<PatrolListBean.RowsBean, BaseViewHolder> {

    ItemLockInClickedListener itemLockInClickedListener;
    ItemLockOutClickedListener itemLockOutClickedListener;

    public ReformListAdapter(FragmenReformList fragment) {
        super(R.layout.layout_item_reform_list, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PatrolListBean.RowsBean item, int position) {
        holder.setText(R.id.tv_market_name, item.getMarketName() + "");
        holder.setText(R.id.tv_problem_type, item.getPatrolResultName() + "");
        holder.setText(R.id.tv_problem_descrip, item.getPatrolProblem() + "");
        // Only the date part (the first 10 characters) of the patrol time.
        String createTime = item.getCreateTime() == null ? "" : item.getCreateTime();
        holder.setText(R.id.tv_create_reform_time, createTime.length() > 10 ? createTime.substring(0, 10) : createTime);
        holder.setText(R.id.tv_reform_over_time, TextUtils.isEmpty(item.getRectifyEndTime()) ? "" : item.getRectifyEndTime());
        holder.setVisible(R.id.tv_over_time_but, item.getIsOverTime());
        holder.setVisible(R.id.tv_go_reform, item.getPatrolStatus() == 2 || item.getPatrolStatus() == 4);

        // The row opens the record, 去整改 the submission; the position is read at tap time.
        holder.setOnClickListener(R.id.ll_reform_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_go_reform, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition());
            }
        });
    }

    /**
     * Called with the row position when the row is tapped.
     */
    public interface ItemLockInClickedListener {
        void onItemLockInClickedListener(int position);
    }

    public void setItemLockInClickedListener(ItemLockInClickedListener itemLockInClickedListener) {
        this.itemLockInClickedListener = itemLockInClickedListener;
    }

    /**
     * Called with the row position when 去整改 is tapped.
     */
    public interface ItemLockOutClickedListener {
        void onItemLockOutClickedListener(int position);
    }

    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemLockOutClickedListener) {
        this.itemLockOutClickedListener = itemLockOutClickedListener;
    }
}
