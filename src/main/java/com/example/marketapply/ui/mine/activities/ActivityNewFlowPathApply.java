/*
 * Shows the review progress of one application as a list of steps. initViews reads applyId and
 * sets up the adapter, then getHeadInfo fetches the person in charge. Only on a code-200 reply
 * does it store headName and headPhone and call getData. getData fetches the step records, copies
 * each into a new row carrying those two head fields, pads to five rows and shows the first row's
 * application number. The head fields are state shared between the two requests, so the second
 * request starts only from the first one's success. A contact row opens a confirmation dialog
 * before placing a call.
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
import com.example.marketapply.ui.mine.adapter.NewFlowPathApplyListAdapter;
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

public class ActivityNewFlowPathApply extends BaseAppCompatActivity {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_look_code)
    TextView tv_look_code;
    @BindView(R.id.rv_new_flow_path_list)
    RecyclerView rv_new_flow_path_list;
    private NewFlowPathApplyListAdapter newFlowPathApplyListAdapter;

    /**
     * Holds the value of the intent extra "applyId", or 0 when absent; both requests are sent with
     * it.
     */
    private int applyId = 0;
    /**
     * Filled by getHeadInfo before getData runs, and copied into every real row of the list;
     * padding rows get neither head field.
     */
    private String headName="";
    private String headPhone="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_flow_path_apply;
    }

    @Override
    public void initViews() {
        titleContent.setText("申报进度");
        applyId = getIntent().getIntExtra("applyId",0);
        initRecyclerView();
        getHeadInfo();
    }

    public void getHeadInfo(){
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        retrofitManager.getHeadInfo(applyId)
                .compose(RxSchedulers.<FlowPathDetailBean>defaultSchedulers())
                .compose(this.<FlowPathDetailBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<FlowPathDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final FlowPathDetailBean flowPathDetailBean) {
                        LogU.e("---NewFlowPathBean----" + flowPathDetailBean.toString());
                        // The bus event is posted on every reply, before and regardless of the
                        // code check.
                        RxBus.getInstance().post("message_request","");
                        if ("200".equals(String.valueOf(flowPathDetailBean.getCode()))) {
                            headName = ""+flowPathDetailBean.getData().getHeadName();
                            headPhone = ""+flowPathDetailBean.getData().getHeadPhone();
                            // Chained here so the head fields are set before any rows are built. A
                            // failed or non-200 head request means getData is never called.
                            getData();
                        }
                    }
                });
    }

    public void getData(){
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        retrofitManager.getNewFlowPathList(applyId)
                .compose(RxSchedulers.<NewFlowPathBean>defaultSchedulers())
                .compose(this.<NewFlowPathBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<NewFlowPathBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final NewFlowPathBean newFlowPathBean) {
                        LogU.e("---NewFlowPathBean----" + newFlowPathBean.toString());
                        if ("200".equals(String.valueOf(newFlowPathBean.getCode()))) {

                            // Builds fresh row objects instead of reusing the response items. It
                            // copies eight fields from each record and adds the head name and
                            // phone from the earlier request.
                            List<NewFlowPathBean.DataBean> applyBeanList = new ArrayList<>();
                            for (int k=0;k<newFlowPathBean.getData().size();k++){
                                NewFlowPathBean.DataBean applyBean = new NewFlowPathBean.DataBean();
                                applyBean.setApplyNo(newFlowPathBean.getData().get(k).getApplyNo());
                                applyBean.setCreateTime(newFlowPathBean.getData().get(k).getCreateTime());
                                applyBean.setUserName(newFlowPathBean.getData().get(k).getUserName());
                                applyBean.setPhoneNumber(newFlowPathBean.getData().get(k).getPhoneNumber());
                                applyBean.setProjectName(newFlowPathBean.getData().get(k).getProjectName());
                                applyBean.setOpinions(newFlowPathBean.getData().get(k).getOpinions());
                                applyBean.setRefuseReason(newFlowPathBean.getData().get(k).getRefuseReason());
                                applyBean.setAuditStatus(newFlowPathBean.getData().get(k).getAuditStatus());
                                applyBean.setHeadName(headName);
                                applyBean.setHeadPhone(headPhone);
                                applyBeanList.add(applyBean);
                            }
                            // pad the list to five steps with not-yet-reached entries
                            for (int i=0;i<5-newFlowPathBean.getData().size();i++){
                                // With 3 records this loop runs 5-3=2 times, giving 5 rows. With 5
                                // or more records the bound is zero or negative and nothing is
                                // added, so longer lists are not cut to five. Padding rows carry
                                // only status 0, and how that is drawn is left to the adapter.
                                NewFlowPathBean.DataBean applyBean = new NewFlowPathBean.DataBean();
                                applyBean.setAuditStatus(0);
                                applyBeanList.add(applyBean);
                            }
                            newFlowPathApplyListAdapter.setNewData(applyBeanList);
                            // The number shown is taken from the first record. With no records the
                            // label keeps its layout text.
                            if (!newFlowPathBean.getData().isEmpty()) {
                                tv_look_code.setText("申报单号："+newFlowPathBean.getData().get(0).getApplyNo());
                            }
                        }
                    }
                });
    }


    public void initRecyclerView() {
        newFlowPathApplyListAdapter = new NewFlowPathApplyListAdapter();
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        rv_new_flow_path_list.setLayoutManager(recyclerViewLayoutManager);
        rv_new_flow_path_list.setAdapter(newFlowPathApplyListAdapter);
    }

    /**
     * Both the back button and the contact row arrive here. The isDoubleClick check returns early
     * on a repeated click, on top of the binding's own debouncing.
     */
    @OnClick({R.id.iv_back_but, R.id.ll_contact_us})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.ll_contact_us:
                // Nothing is dialed until the user confirms, and both buttons dismiss the dialog
                // themselves.
                DialogHelper.showMaterialMenuDialog(mActivity, "取消", "立即联系", "提示", "您将拨打电话：000-00000000",false, new DialogHelper.OnDialogClick() {
                    @Override
                    public void onEnsuerClick(Dialog dialog) {
                        APPUtils.callAnyone(mActivity,"000-00000000");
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
