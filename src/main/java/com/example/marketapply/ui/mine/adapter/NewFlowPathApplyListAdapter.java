package com.example.marketapply.ui.mine.adapter;

import android.graphics.Color;

import com.example.marketapply.R;
import com.example.marketapply.model.NewFlowPathBean;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;

import java.util.List;

/**
 * Progress of a 市场提升、新建(改造) application, one row per step. The row position fixes the step:
 * 0 the application, 1 the first review, 2 the review of the market development bureau, 3 the
 * approval and 4 the acceptance. Audit status 1 is passed, 2 rejected and 0 not reached.
 */
public class NewFlowPathApplyListAdapter extends BaseQuickAdapter<NewFlowPathBean.DataBean, BaseViewHolder> {

    private static final String[] STEPS = {"项目方提出申请", "辖区市场管理部门初审", "市场发展局会同有关部门审核",
            "市农贸市场规划建设和提升小组批复", "项目竣工综合验收"};
    private static final String[] RESULTS = {"", "初审", "审核", "批复", "验收"};

    public NewFlowPathApplyListAdapter() {
        super(R.layout.item_fund_flow_path_apply_list, (List<NewFlowPathBean.DataBean>) null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NewFlowPathBean.DataBean item, final int position) {
        if (position > 4) {
            return;
        }
        // The last step has no line below it.
        holder.setVisible(R.id.ll_vertical_line, position < 4);
        // The first step is the application itself and is always drawn as done.
        if (position == 0) {
            setTime(holder, item);
            holder.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
            holder.setText(R.id.tv_step1, STEPS[0]);
            holder.setTextColor(R.id.tv_step1, 0xFF2C72C8);
            holder.setBackgroundColor(R.id.ll_vertical_line, 0xFF2C72C8);
            holder.setVisible(R.id.ll_waite_look, true);
            holder.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + item.getPhoneNumber() + "  市场提升、新建(改造)申请");
            holder.setText(R.id.tv_business_info, "项目名称：" + item.getProjectName());
            holder.setText(R.id.tv_scale_apply_num, "市场负责人：" + item.getHeadName() + " " + item.getHeadPhone());
            return;
        }
        if (item.getAuditStatus() == 1) {
            setTime(holder, item);
            holder.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
            holder.setText(R.id.tv_step1, STEPS[position] + "  通过");
            holder.setTextColor(R.id.tv_step1, 0xFF2C72C8);
            holder.setBackgroundColor(R.id.ll_vertical_line, 0xFF2C72C8);
            holder.setVisible(R.id.ll_waite_look, true);
            holder.setText(R.id.tv_apply_person_info, item.getUserName() + "  上传" + RESULTS[position] + "结果");
            holder.setText(R.id.tv_business_info, STEPS[position] + "结果：通过");
            holder.setText(R.id.tv_scale_apply_num, "");
        }
        if (item.getAuditStatus() == 2) {
            setTime(holder, item);
            holder.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_err);
            holder.setText(R.id.tv_step1, STEPS[position] + "  未通过");
            holder.setTextColor(R.id.tv_step1, Color.RED);
            holder.setBackgroundColor(R.id.ll_vertical_line, Color.RED);
            holder.setVisible(R.id.ll_waite_look, true);
            holder.setText(R.id.tv_apply_person_info, item.getUserName() + "  上传" + RESULTS[position] + "结果");
            holder.setText(R.id.tv_business_info, "未通过原因：" + item.getRefuseReason());
            holder.setText(R.id.tv_scale_apply_num, "");
        }
        // A step not reached yet has no time and no details; the last one uses the grey end icon.
        if (item.getAuditStatus() == 0) {
            holder.setText(R.id.tv_add_time_pre, "");
            holder.setText(R.id.tv_add_time_next, "");
            holder.setImageResource(R.id.iv_progress_ico, position == 4 ? R.mipmap.progress_gre : R.mipmap.progress_dot);
            holder.setText(R.id.tv_step1, STEPS[position]);
            holder.setTextColor(R.id.tv_step1, 0xFFB4B4B4);
            holder.setBackgroundColor(R.id.ll_vertical_line, 0xFFB4B4B4);
            holder.setVisible(R.id.ll_waite_look, false);
        }
    }

    /**
     * Splits "yyyy-MM-dd HH:mm:ss" into the date and the time.
     */
    private void setTime(BaseViewHolder holder, NewFlowPathBean.DataBean item) {
        String time = item.getCreateTime();
        holder.setText(R.id.tv_add_time_pre, time.substring(0, 10));
        holder.setText(R.id.tv_add_time_next, time.substring(time.length() - 8));
    }
}
