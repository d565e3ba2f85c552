/*
 * Binds each row of a vertical progress timeline for a star-market application, where the row's
 * adapter position picks the stage (0 to 7) and the item's audit status picks the passed, rejected
 * or pending look. Each branch writes one fixed set of views: the date and time halves of the
 * creation time, a progress icon, the step title and its colour, the connecting vertical line, and
 * up to three info lines. The list items come from NewFlowPathBean.DataBean through
 * BaseQuickAdapter, and the class keeps no state of its own. A position above 7, or a status with
 * no matching branch, writes nothing, so that row keeps whatever its views held before.
 */
package com.example.marketapply.ui.mine.adapter;

import com.example.marketapply.R;
import com.example.marketapply.model.NewFlowPathBean;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;

/**
 * Adapter for the star-market application flow. Each list entry is one stage of the flow, and its
 * index in the list, not any field of the item, decides which stage it is drawn as.
 */
public class StarFlowPathApplyListAdapter extends BaseQuickAdapter<NewFlowPathBean.DataBean, BaseViewHolder> {

    /**
     * Starts with a null data list and the shared flow-step item layout, so rows only appear once
     * data is set on the adapter later.
     */
    public StarFlowPathApplyListAdapter() {
        super(R.layout.item_fund_flow_path_apply_list, null);
    }

    /**
     * Runs once per bound row. Because the branches test only po, the data list must hold one
     * entry per stage in order 0 to 7: entry 0 is the applicant's request and entry 7 is the final
     * funding report.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final NewFlowPathBean.DataBean item, int po) {


        //开始
        if (po == 0) {
            // Takes the first ten characters as the date part. For a 19-character value shaped
            // like yyyy-MM-dd HH:mm:ss this gives yyyy-MM-dd. A value shorter than ten characters
            // throws StringIndexOutOfBoundsException, and a null value throws
            // NullPointerException.
            helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
            // Takes the last eight characters as the time part. For a 19-character value this is
            // substring(11, 19), i.e. HH:mm:ss. The same length rules as the date part apply, and
            // any value shorter than eight characters throws.
            helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
            // The first stage always uses the in-progress icon and the blue ARGB colour 0xff2c72c8
            // (fully opaque), because a submitted application has by definition started the flow.
            helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
            helper.setText(R.id.tv_step1, "市场管理方提出申请");
            helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
            helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
            // Plain string concatenation, so a null user name or phone number shows up as the text
            // "null" instead of failing.
            helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + item.getPhoneNumber() + "  星级市场申请");

            // Second info line carries the project name, and the third carries the market head's
            // name and phone. Only stage 0 fills all three info lines with item data.
            helper.setText(R.id.tv_business_info, "项目名称：" + item.getProjectName() ) ;

            helper.setText(R.id.tv_scale_apply_num, "市场负责人：" + item.getHeadName() + " " + item.getHeadPhone());

        }

        //区级市场管理部门审核
        if (po == 1) {
            // Audit status 1 means passed: blue icon, title, line and the reviewer's upload note.
            if (item.getAuditStatus() == 1) {
                //通过
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
                helper.setText(R.id.tv_step1, "区级市场管理部门审核" + "  通过");
                helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传审核结果");
                helper.setText(R.id.tv_business_info, "区级市场管理部门审核结果：通过");
                // Cleared explicitly because row views are reused. Without this, a recycled holder
                // could still show the market-head text from the stage 0 row.
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Audit status 2 means rejected: the error icon plus opaque red 0xffff0000 on both the
            // title and the connecting line, with the item's refuse reason shown as the detail.
            if (item.getAuditStatus() == 2) {
                //拒绝
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_err);
                helper.setText(R.id.tv_step1, "区级市场管理部门审核" + "  拒绝");
                helper.setTextColor(R.id.tv_step1, 0xffff0000);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffff0000);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传审核结果");
                helper.setText(R.id.tv_business_info, "拒绝原因：" + item.getRefuseReason());
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Audit status 0 means not yet reviewed: the time texts are blanked and the title and
            // line go grey (0xffb4b4b4). The info lines are not written here.
            if (item.getAuditStatus() == 0) {
                //未审核
                helper.setText(R.id.tv_add_time_pre, "");
                helper.setText(R.id.tv_add_time_next, "");
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_dot);
                helper.setText(R.id.tv_step1, "区级市场管理部门审核");
                helper.setTextColor(R.id.tv_step1, 0xffb4b4b4);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffb4b4b4);
                // Only the pending branches touch ll_waite_look. No branch in this adapter makes
                // it visible again.
                helper.setVisible(R.id.ll_waite_look,false);

            }

        }

        //区级市场管理部门日常性考核
        if (po == 2) {
            // Stage 2 is the district department's routine assessment. Its passed branch reports a
            // numeric score instead of a plain pass text.
            if (item.getAuditStatus() == 1) {
                //通过
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
                helper.setText(R.id.tv_step1, "区级市场管理部门日常性考核" + "  通过");
                helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传日常性考核结果");
                // The score is appended as returned by getPointsScore followed by the points unit.
                // For example, a score of 85 reads as 85 followed by 分.
                helper.setText(R.id.tv_business_info, "日常性考核结果得分分：" + item.getPointsScore() + "分");
                helper.setText(R.id.tv_scale_apply_num, "");

            }


            // A rejected routine assessment is labelled as not passed and shows the refuse reason,
            // using the same red styling as stage 1.
            if (item.getAuditStatus() == 2) {
                //拒绝
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_err);
                helper.setText(R.id.tv_step1, "区级市场管理部门日常性考核" + "  未通过");
                helper.setTextColor(R.id.tv_step1, 0xffff0000);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffff0000);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传日常性考核结果");
                helper.setText(R.id.tv_business_info, "未通过原因：" + item.getRefuseReason());
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Pending routine assessment: same grey, blank-time layout as every other pending
            // middle stage.
            if (item.getAuditStatus() == 0) {
                //未审核
                helper.setText(R.id.tv_add_time_pre, "");
                helper.setText(R.id.tv_add_time_next, "");
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_dot);
                helper.setText(R.id.tv_step1, "区级市场管理部门日常性考核");
                helper.setTextColor(R.id.tv_step1, 0xffb4b4b4);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffb4b4b4);
                helper.setVisible(R.id.ll_waite_look,false);

            }
        }

        //第三方评价
        if (po == 3) {
            // Stage 3 is the third-party evaluation. Its three status branches mirror stage 2,
            // differing only in the title text and the upload note.
            if (item.getAuditStatus() == 1) {
                //通过
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
                helper.setText(R.id.tv_step1, "第三方评价" + "  通过");
                helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传第三方评价结果");
                // As in stage 2, a pass shows the points score rather than a pass or fail text.
                helper.setText(R.id.tv_business_info, "第三方评价结果得分：" + item.getPointsScore() + "分");
                helper.setText(R.id.tv_scale_apply_num, "");
            }


            // A failed third-party evaluation shows the refuse reason in red.
            if (item.getAuditStatus() == 2) {
                //拒绝
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_err);
                helper.setText(R.id.tv_step1, "第三方评价" + "  未通过");
                helper.setTextColor(R.id.tv_step1, 0xffff0000);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffff0000);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传第三方评价结果");
                helper.setText(R.id.tv_business_info, "未通过原因：" + item.getRefuseReason());
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Pending third-party evaluation is drawn grey with no time.
            if (item.getAuditStatus() == 0) {
                //未审核
                helper.setText(R.id.tv_add_time_pre, "");
                helper.setText(R.id.tv_add_time_next, "");
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_dot);
                helper.setText(R.id.tv_step1, "第三方评价");
                helper.setTextColor(R.id.tv_step1, 0xffb4b4b4);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffb4b4b4);
                helper.setVisible(R.id.ll_waite_look,false);

            }
        }

        //社会满意度调查
        if (po == 4) {
            // Stage 4 is the social satisfaction survey, again scored on pass in the same way as
            // stages 2 and 3.
            if (item.getAuditStatus() == 1) {
                //通过
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
                helper.setText(R.id.tv_step1, "社会满意度调查" + "  通过");
                helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传社会满意度调查结果");
                helper.setText(R.id.tv_business_info, "社会满意度调查结果得分：" + item.getPointsScore() + "分");
                helper.setText(R.id.tv_scale_apply_num, "");


            }


            // A failed survey shows the refuse reason in red.
            if (item.getAuditStatus() == 2) {
                //拒绝
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_err);
                helper.setText(R.id.tv_step1, "社会满意度调查" + "  未通过");
                helper.setTextColor(R.id.tv_step1, 0xffff0000);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffff0000);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传社会满意度调查结果");
                helper.setText(R.id.tv_business_info, "未通过原因：" + item.getRefuseReason());
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Pending survey is drawn grey with no time.
            if (item.getAuditStatus() == 0) {
                //未审核
                helper.setText(R.id.tv_add_time_pre, "");
                helper.setText(R.id.tv_add_time_next, "");
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_dot);
                helper.setText(R.id.tv_step1, "社会满意度调查");
                helper.setTextColor(R.id.tv_step1, 0xffb4b4b4);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffb4b4b4);
                helper.setVisible(R.id.ll_waite_look,false);

            }
        }

        //综合评定 文明办 爱卫办等相关部门综合评定
        if (po == 5) {
            // Stage 5 is the combined assessment by the related departments. The branch layout is
            // identical to stages 2 to 4.
            if (item.getAuditStatus() == 1) {
                //通过
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
                helper.setText(R.id.tv_step1, "文明办、爱卫办等相关部门综合评定" + "  通过");
                helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传综合评定结果");
                helper.setText(R.id.tv_business_info, "综合评定结果得分：" + item.getPointsScore() + "分");
                helper.setText(R.id.tv_scale_apply_num, "");


            }

            // A failed combined assessment shows the refuse reason in red.
            if (item.getAuditStatus() == 2) {
                //拒绝
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_err);
                helper.setText(R.id.tv_step1, "文明办、爱卫办等相关部门综合评定" + "  未通过");
                helper.setTextColor(R.id.tv_step1, 0xffff0000);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffff0000);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传综合评定结果");
                helper.setText(R.id.tv_business_info, "未通过原因：" + item.getRefuseReason());
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Pending combined assessment is drawn grey with no time.
            if (item.getAuditStatus() == 0) {
                //未审核
                helper.setText(R.id.tv_add_time_pre, "");
                helper.setText(R.id.tv_add_time_next, "");
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_dot);
                helper.setText(R.id.tv_step1, "文明办、爱卫办等相关部门综合评定");
                helper.setTextColor(R.id.tv_step1, 0xffb4b4b4);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffb4b4b4);
                helper.setVisible(R.id.ll_waite_look,false);

            }
        }

        //社会公示
        if (po == 6) {
            // Stage 6 is the public notice. Unlike stages 2 to 5, a pass shows a fixed
            // no-objection message instead of a score.
            if (item.getAuditStatus() == 1) {
                //通过
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_ing);
                helper.setText(R.id.tv_step1, "社会公示" + "  通过");
                helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传社会公示结果");
                helper.setText(R.id.tv_business_info, "社会公示结果：无反对意见上报");
                helper.setText(R.id.tv_scale_apply_num, "");


            }

            // A failed public notice shows the refuse reason in red.
            if (item.getAuditStatus() == 2) {
                //拒绝
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_err);
                helper.setText(R.id.tv_step1, "社会公示" + "  未通过");
                helper.setTextColor(R.id.tv_step1, 0xffff0000);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffff0000);
                helper.setText(R.id.tv_apply_person_info, item.getUserName() + "  " + "上传社会公示结果");
                helper.setText(R.id.tv_business_info, "未通过原因：" + item.getRefuseReason());
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Pending public notice is drawn grey with no time.
            if (item.getAuditStatus() == 0) {
                //未审核
                helper.setText(R.id.tv_add_time_pre, "");
                helper.setText(R.id.tv_add_time_next, "");
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_dot);
                helper.setText(R.id.tv_step1, "社会公示");
                helper.setTextColor(R.id.tv_step1, 0xffb4b4b4);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xffb4b4b4);
                helper.setVisible(R.id.ll_waite_look,false);

            }
        }

        //上报申报拨付资金
        if (po == 7) {
            // Stage 7 is the last node and has only passed and pending branches. A status of 2
            // here writes nothing, so that row keeps whatever its views held before. A pass uses
            // the progress_done icon instead of progress_ing.
            if (item.getAuditStatus() == 1) {
                //通过
                helper.setText(R.id.tv_add_time_pre, item.getCreateTime().substring(0, 10));
                helper.setText(R.id.tv_add_time_next, item.getCreateTime().substring((item.getCreateTime().length() - 8), item.getCreateTime().length()));
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_done);
                helper.setText(R.id.tv_step1, "上报申报拨付资金");
                helper.setTextColor(R.id.tv_step1, 0xff2c72c8);
                helper.setBackgroundColor(R.id.ll_vertical_line, 0xff2c72c8);
                // The line is coloured and then hidden. Because the hide comes second, the last
                // node never shows a connector below it.
                helper.setVisible(R.id.ll_vertical_line,false);
                // Appending the empty string turns getOpinions into text whatever its type, so a
                // number or a string both compare the same way. For example, opinions 3 becomes
                // "3" and shows a three-star rating. A value outside "1" to "5" sets no text here.
                if ((item.getOpinions() + "").equals("1")) {
                    helper.setText(R.id.tv_apply_person_info,"等级认定：一星级");
                }
                if ((item.getOpinions() + "").equals("2")) {
                    helper.setText(R.id.tv_apply_person_info,"等级认定：二星级");

                }
                if ((item.getOpinions() + "").equals("3")) {
                    helper.setText(R.id.tv_apply_person_info,"等级认定：三星级");

                }
                if ((item.getOpinions() + "").equals("4")) {
                    helper.setText(R.id.tv_apply_person_info,"等级认定：四星级");

                }
                if ((item.getOpinions() + "").equals("5")) {
                    helper.setText(R.id.tv_apply_person_info,"等级认定：五星级");


                }
                // Clears both remaining info lines so recycled rows do not carry stage text into
                // the final node.
                helper.setText(R.id.tv_business_info, "");
                helper.setText(R.id.tv_scale_apply_num, "");

            }

            // Pending final stage uses its own progress_gre icon and hides the connector. The line
            // colour is not set in this branch, since the line is not shown.
            if (item.getAuditStatus() == 0) {
                //未审核
                helper.setText(R.id.tv_add_time_pre, "");
                helper.setText(R.id.tv_add_time_next, "");
                helper.setImageResource(R.id.iv_progress_ico, R.mipmap.progress_gre);
                helper.setText(R.id.tv_step1, "上报申报拨付资金");
                helper.setTextColor(R.id.tv_step1, 0xffb4b4b4);
                helper.setVisible(R.id.ll_waite_look,false);
                helper.setVisible(R.id.ll_vertical_line,false);

            }
        }
    }
}
