/*
 * Shows the review progress of one fund application, identified by the Intent's int extra
 * "applyId" (0 when absent). The two requests run in sequence. getHeadInfo first fetches the
 * responsible person's name and phone and stores them in fields; only on code 200 does it start
 * getData. getData copies each returned step into a new row carrying those values and pads short
 * lists to four rows before handing them to the adapter. A contact row opens a confirmation dialog
 * that places a phone call.
 */
package com.example.marketapply.ui.mine.activities;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.FlowPathDetailBean;
import com.example.marketapply.model.NewFlowPathBean;
import com.example.marketapply.ui.mine.adapter.FundFlowPathApplyListAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.APPUtils;
import com.example.marketapply.utils.commonutils.DialogHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;

public class ActivityFundFlowPathApply extends BaseAppCompatActivity {
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.rv_new_flow_path_list)
    RecyclerView rv_new_flow_path_list;
    @BindView(R.id.tv_look_code)
    TextView tv_look_code;
    /**
     * Adapter for the step list, created in initRecyclerView before any request is made and
     * refilled by getData.
     */
    private FundFlowPathApplyListAdapter fundFlowPathApplyListAdapter;
    private int applyId=0;
    /**
     * getData copies these into each step row, which is why it is only started after getHeadInfo
     * has set them.
     */
    private String headName="";
    private String headPhone="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_flow_path_apply;

    }

    @Override
    public void initViews() {
        titleContent.setText("申报进度");
        applyId = getIntent().getIntExtra("applyId", 0);
        initRecyclerView();
        getHeadInfo();
    }

    public void getHeadInfo() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        instance.getHeadInfo(applyId).compose(RxSchedulers.<FlowPathDetailBean>defaultSchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<FlowPathDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(final FlowPathDetailBean flowPathDetailBean) {
                LogU.e("---NewFlowPathBean----"+flowPathDetailBean.toString());
                // A "message_request" event with an empty payload is posted on RxBus for every
                // response, before the code is checked, so subscribers hear of it even on a
                // non-200 reply.
                RxBus.getInstance().post("message_request","");
                if ("200".equals(String.valueOf(flowPathDetailBean.getCode()))) {
                    // Prefixing "" turns each value into a String before it is stored.
                    headName = "" + flowPathDetailBean.getData().getHeadName();
                    headPhone = "" + flowPathDetailBean.getData().getHeadPhone();
                    getData();
                }
            }
        });
    }

    public void getData() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // As in getHeadInfo, the subscription ends when the activity is destroyed, and an error is
        // only printed.
        instance.getNewFlowPathList(applyId).compose(RxSchedulers.<NewFlowPathBean>defaultSchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<NewFlowPathBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(final NewFlowPathBean newFlowPathBean) {
                LogU.e("---NewFlowPathBean----"+newFlowPathBean.toString());
                if ("200".equals(String.valueOf(newFlowPathBean.getCode()))) {
                    // Rows are copied into new DataBean objects so each can also carry headName
                    // and headPhone from the earlier request; only the eight fields set below are
                    // taken from the response.
                    List<NewFlowPathBean.DataBean> list = new ArrayList<>();
                    for (int i = 0; i < newFlowPathBean.getData().size(); i++) {
                        NewFlowPathBean.DataBean dataBean = new NewFlowPathBean.DataBean();
                        dataBean.setApplyNo(newFlowPathBean.getData().get(i).getApplyNo());
                        dataBean.setCreateTime(newFlowPathBean.getData().get(i).getCreateTime());
                        dataBean.setUserName(newFlowPathBean.getData().get(i).getUserName());
                        dataBean.setPhoneNumber(newFlowPathBean.getData().get(i).getPhoneNumber());
                        dataBean.setProjectName(newFlowPathBean.getData().get(i).getProjectName());
                        dataBean.setOpinions(newFlowPathBean.getData().get(i).getOpinions());
                        dataBean.setRefuseReason(newFlowPathBean.getData().get(i).getRefuseReason());
                        dataBean.setAuditStatus(newFlowPathBean.getData().get(i).getAuditStatus());
                        dataBean.setHeadName(headName);
                        dataBean.setHeadPhone(headPhone);
                        list.add(dataBean);
                    }
                    // pad the list to four steps with empty entries
                    for (int i = 0; i < 4 - newFlowPathBean.getData().size(); i++) {
                        // For example, 2 returned steps leave 4 - 2 = 2 placeholder rows, for 4 in
                        // total. With 4 or more steps the bound is zero or negative, nothing is
                        // added and the list keeps its full length.
                        NewFlowPathBean.DataBean dataBean = new NewFlowPathBean.DataBean();
                        // Placeholder rows carry only audit status 0 and no other fields.
                        dataBean.setAuditStatus(0);
                        list.add(dataBean);
                    }
                    fundFlowPathApplyListAdapter.setNewData(list);
                    // The application number shown is taken from the first returned step.
                    tv_look_code.setText("申报单号："+newFlowPathBean.getData().get(0).getApplyNo());
                }
            }
        });
    }

    /**
     * 初始化 申报列表
     */
    public void initRecyclerView() {
        // Uses a LinearLayoutManager in its default vertical orientation, with a single adapter
        // instance reused by every getData response.
        fundFlowPathApplyListAdapter = new FundFlowPathApplyListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_new_flow_path_list.setLayoutManager(layoutManager);
        rv_new_flow_path_list.setAdapter(fundFlowPathApplyListAdapter);
    }

    @OnClick({R.id.iv_back_but, R.id.ll_contact_us})
    public void onViewClicked(View view) {
        // Repeat taps reported by NoDoubleClickUtils are ignored before the id switch.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.ll_contact_us:
                // The contact row asks for confirmation first. The call is placed only from
                // onEnsuerClick, and both buttons dismiss the dialog.
                DialogHelper.showMaterialMenuDialog(mActivity, "取消", "立即联系", "提示", "您将拨打电话：000-55501234", false, new DialogHelper.OnDialogClick() {
                    @Override
                    public void onEnsuerClick(Dialog dialog) {
                        APPUtils.callAnyone(mActivity, "000-55501234");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
