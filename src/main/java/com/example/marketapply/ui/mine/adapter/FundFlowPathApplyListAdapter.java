/*
 * Renders the progress timeline of a subsidy application, one row per step, picking each row's
 * content by adapter position rather than by anything in the item. Row 0 is the applicant's
 * request, and rows 1 to 3 are review stages. For those stages, auditStatus 1 means passed, 2
 * means refused and 0 means not yet reached. Each row sets a date and a time, a status icon, a
 * caption with its color, the connector line's color and up to three detail lines. The list must
 * therefore be ordered by step, and positions past 3 bind nothing.
 */
package com.example.marketapply.ui.mine.adapter;

import android.graphics.Color;

import com.example.marketapply.R;
import com.example.marketapply.model.NewFlowPathBean;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;

import java.util.List;

public class FundFlowPathApplyListAdapter extends BaseQuickAdapter<NewFlowPathBean.DataBean, BaseViewHolder> {

    public FundFlowPathApplyListAdapter() {
        super(R.layout.item_fund_flow_path_apply_list, (List<NewFlowPathBean.DataBean>) null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NewFlowPathBean.DataBean item, final int position) {
        // Row 0 ignores auditStatus and always draws the request as a reached step with the
        // progress_ing icon and 0xFF2C72C8 for the caption and connector.
        if (position==0){
            // createTime must hold at least 10 characters. The first 10 go to the date view and
            // the last 8 to the time view. For a 19-character value, tv_add_time_pre gets indexes
            // 0 to 9 and tv_add_time_next gets indexes 11 to 18.
            holder.setText(R.id.tv_add_time_pre,item.getCreateTime().substring(0,10));
            holder.setText(R.id.tv_add_time_next,item.getCreateTime().substring(item.getCreateTime().length()-8,item.getCreateTime().length()));
            holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_ing);
            holder.setText(R.id.tv_step1,"项目方提出申请");
            holder.setTextColor(R.id.tv_step1,0xFF2C72C8);
            holder.setBackgroundColor(R.id.ll_vertical_line,0xFF2C72C8);
            // The three detail lines carry the applicant's name and phone, the project name, and
            // the market head's name and phone.
            holder.setText(R.id.tv_apply_person_info,item.getUserName()+"  "+item.getPhoneNumber()+"  奖补资金申请");
            holder.setText(R.id.tv_business_info,"项目名称："+item.getProjectName());
            holder.setText(R.id.tv_scale_apply_num,"市场负责人："+item.getHeadName()+" "+item.getHeadPhone());
        }
        if (position==1){
            // In the status 1 and 2 branches, createTime is shown as when that stage's result was
            // recorded. A status other than 0, 1 or 2 writes nothing to the row.
            if (item.getAuditStatus()==1){
                holder.setText(R.id.tv_add_time_pre,item.getCreateTime().substring(0,10));
                holder.setText(R.id.tv_add_time_next,item.getCreateTime().substring(item.getCreateTime().length()-8,item.getCreateTime().length()));
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_ing);
                holder.setText(R.id.tv_step1,"辖区市场管理部门初审  通过");
                holder.setTextColor(R.id.tv_step1,0xFF2C72C8);
                holder.setBackgroundColor(R.id.ll_vertical_line,0xFF2C72C8);
                holder.setText(R.id.tv_apply_person_info,item.getUserName()+"  上传初审结果");
                holder.setText(R.id.tv_business_info,"辖区市场管理部门初审结果：通过");
                // Clears the third detail line, which only row 0 fills with text.
                holder.setText(R.id.tv_scale_apply_num,"");
            }
            // A refusal switches the icon to progress_err, colors the caption and connector with
            // Color.RED, and shows getRefuseReason after the reason label in place of the fixed
            // result text.
            if (item.getAuditStatus()==2){
                holder.setText(R.id.tv_add_time_pre,item.getCreateTime().substring(0,10));
                holder.setText(R.id.tv_add_time_next,item.getCreateTime().substring(item.getCreateTime().length()-8,item.getCreateTime().length()));
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_err);
                holder.setText(R.id.tv_step1,"辖区市场管理部门初审  拒绝");
                holder.setTextColor(R.id.tv_step1, Color.RED);
                holder.setBackgroundColor(R.id.ll_vertical_line, Color.RED);
                holder.setText(R.id.tv_apply_person_info,item.getUserName()+"  上传初审结果");
                holder.setText(R.id.tv_business_info,"拒绝原因："+item.getRefuseReason());
                holder.setText(R.id.tv_scale_apply_num,"");
            }
            // A stage not yet reached blanks both time views, uses the progress_dot icon and
            // 0xFFB4B4B4 for the caption and connector, and hides ll_waite_look. The detail text
            // views are not written in this branch.
            if (item.getAuditStatus()==0){
                holder.setText(R.id.tv_add_time_pre,"");
                holder.setText(R.id.tv_add_time_next,"");
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_dot);
                holder.setText(R.id.tv_step1,"辖区市场管理部门初审");
                holder.setTextColor(R.id.tv_step1,0xFFB4B4B4);
                holder.setBackgroundColor(R.id.ll_vertical_line,0xFFB4B4B4);
                holder.setVisible(R.id.ll_waite_look,false);
            }
        }
        // Row 2 repeats the three-way pattern of row 1 for the combined acceptance stage. Its
        // refusal caption and reason label read as not passed.
        if (position==2){
            if (item.getAuditStatus()==1){
                holder.setText(R.id.tv_add_time_pre,item.getCreateTime().substring(0,10));
                holder.setText(R.id.tv_add_time_next,item.getCreateTime().substring(item.getCreateTime().length()-8,item.getCreateTime().length()));
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_ing);
                holder.setText(R.id.tv_step1,"市场发展局会同有关部门综合验收  通过");
                holder.setTextColor(R.id.tv_step1,0xFF2C72C8);
                holder.setBackgroundColor(R.id.ll_vertical_line,0xFF2C72C8);
                holder.setText(R.id.tv_apply_person_info,item.getUserName()+"  上传综合验收结果");
                holder.setText(R.id.tv_business_info,"市市场发展局会同有关部门综合验收结果：通过");
                holder.setText(R.id.tv_scale_apply_num,"");
            }
            if (item.getAuditStatus()==2){
                holder.setText(R.id.tv_add_time_pre,item.getCreateTime().substring(0,10));
                holder.setText(R.id.tv_add_time_next,item.getCreateTime().substring(item.getCreateTime().length()-8,item.getCreateTime().length()));
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_err);
                holder.setText(R.id.tv_step1,"市场发展局会同有关部门综合验收  未通过");
                holder.setTextColor(R.id.tv_step1, Color.RED);
                holder.setBackgroundColor(R.id.ll_vertical_line, Color.RED);
                holder.setText(R.id.tv_apply_person_info,item.getUserName()+"  上传综合验收结果");
                holder.setText(R.id.tv_business_info,"未通过原因："+item.getRefuseReason());
                holder.setText(R.id.tv_scale_apply_num,"");
            }
            if (item.getAuditStatus()==0){
                holder.setText(R.id.tv_add_time_pre,"");
                holder.setText(R.id.tv_add_time_next,"");
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_dot);
                holder.setText(R.id.tv_step1,"市场发展局会同有关部门综合验收");
                holder.setTextColor(R.id.tv_step1,0xFFB4B4B4);
                holder.setBackgroundColor(R.id.ll_vertical_line,0xFFB4B4B4);
                holder.setVisible(R.id.ll_waite_look,false);
            }
        }


        // Row 3 is the last step, and every branch hides ll_vertical_line. The status 1 and 2
        // branches color the line first and then hide it.
        if (position==3){
            if (item.getAuditStatus()==1){
                holder.setText(R.id.tv_add_time_pre,item.getCreateTime().substring(0,10));
                holder.setText(R.id.tv_add_time_next,item.getCreateTime().substring(item.getCreateTime().length()-8,item.getCreateTime().length()));
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_ing);
                holder.setText(R.id.tv_step1,"市农贸市场规划建设和提升小组批复  通过");
                holder.setTextColor(R.id.tv_step1,0xFF2C72C8);
                holder.setBackgroundColor(R.id.ll_vertical_line,0xFF2C72C8);
                holder.setVisible(R.id.ll_vertical_line,false);
                holder.setText(R.id.tv_apply_person_info,item.getUserName()+"  上传批复结果");
                holder.setText(R.id.tv_business_info,"市农贸市场规划建设和提升小组批复结果：通过");
                holder.setText(R.id.tv_scale_apply_num,"");

            }
            // Same refusal styling as the earlier stages: the progress_err icon, Color.RED, and
            // the refusal reason as the second detail line.
            if (item.getAuditStatus()==2){
                holder.setText(R.id.tv_add_time_pre,item.getCreateTime().substring(0,10));
                holder.setText(R.id.tv_add_time_next,item.getCreateTime().substring(item.getCreateTime().length()-8,item.getCreateTime().length()));
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_err);
                holder.setText(R.id.tv_step1,"市农贸市场规划建设和提升小组批复  未通过");
                holder.setTextColor(R.id.tv_step1, Color.RED);
                holder.setBackgroundColor(R.id.ll_vertical_line, Color.RED);
                holder.setVisible(R.id.ll_vertical_line,false);
                holder.setText(R.id.tv_apply_person_info,item.getUserName()+"  上传批复结果");
                holder.setText(R.id.tv_business_info,"未通过原因："+item.getRefuseReason());
                holder.setText(R.id.tv_scale_apply_num,"");

            }
            // Unlike rows 1 and 2, the pending final step uses the progress_gre icon and only
            // hides the connector instead of coloring it.
            if (item.getAuditStatus()==0){
                holder.setText(R.id.tv_add_time_pre,"");
                holder.setText(R.id.tv_add_time_next,"");
                holder.setImageResource(R.id.iv_progress_ico,R.mipmap.progress_gre);
                holder.setText(R.id.tv_step1,"市农贸市场规划建设和提升小组批复");
                holder.setTextColor(R.id.tv_step1,0xFFB4B4B4);
                holder.setVisible(R.id.ll_waite_look,false);
                holder.setVisible(R.id.ll_vertical_line,false);
            }
        }

    }
}
