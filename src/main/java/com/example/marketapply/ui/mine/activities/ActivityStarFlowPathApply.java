/*
 * Shows the review progress of one application as a list of steps. initViews reads the "applyId"
 * extra and creates the list adapter, then getHeadInfo fetches the responsible person's name and
 * phone. Only on a 200 reply does it call getData, so headName and headPhone are set before
 * getData copies them into each returned step. getData pads the steps to eight, hands them to the
 * adapter and shows the application number. A contact row opens a confirmation dialog that places
 * a call.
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
import com.example.marketapply.ui.mine.adapter.StarFlowPathApplyListAdapter;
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

public class ActivityStarFlowPathApply extends BaseAppCompatActivity {


    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_look_code)
    TextView tv_look_code;
    @BindView(R.id.rv_new_flow_path_list)
    RecyclerView rv_new_flow_path_list;
    /**
     * Created in initRecyclerView before any request, because the getData callback uses it.
     */
    private StarFlowPathApplyListAdapter starFlowPathApplyListAdapter;
    private int applyId = 0;
    /**
     * Set by getHeadInfo and copied into each returned step by getData; both stay empty strings
     * until the head info arrives.
     */
    private String headName = "";
    private String headPhone = "";

    @Override
    public void initViews() {
        titleContent.setText("申报进度");
        // 0 when the extra is absent; both requests use this value.
        applyId = getIntent().getIntExtra("applyId", 0);
        initRecyclerView();
        getHeadInfo();
    }

    public void getHeadInfo() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // Both requests are bound to ActivityEvent.DESTROY, so neither callback runs after the
        // activity is destroyed.
        instance.getHeadInfo(applyId)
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
                        // Posts the "message_request" event on RxBus for any reply, before the
                        // code is checked, so subscribers receive it even when the reply is not
                        // 200.
                        RxBus.getInstance().post("message_request", "");
                        if ("200".equals(String.valueOf(flowPathDetailBean.getCode()))) {
                            // String concatenation turns a null name or phone into the text
                            // "null", not an empty string.
                            headName = "" + flowPathDetailBean.getData().getHeadName();
                            headPhone = "" + flowPathDetailBean.getData().getHeadPhone();
                            // Chained here so the step list is requested only after the head info
                            // succeeds. If getHeadInfo fails or returns another code, the list
                            // stays empty.
                            getData();

                        }

                    }
                });

    }

    public void getData() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        instance.getNewFlowPathList(applyId)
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
                            // Builds new DataBean objects instead of reusing the reply's. It
                            // copies nine step fields from each and adds headName and headPhone.
                            List<NewFlowPathBean.DataBean> newData = new ArrayList<>();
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
                                dataBean.setPointsScore(newFlowPathBean.getData().get(i).getPointsScore());
                                dataBean.setHeadName(headName);
                                dataBean.setHeadPhone(headPhone);

                                newData.add(dataBean);
                            }

                            // pad the list to eight steps with not-yet-reached entries
                            for (int i = 0; i < 8 - newFlowPathBean.getData().size(); i++) {
                                NewFlowPathBean.DataBean dataBean = new NewFlowPathBean.DataBean();
                                dataBean.setAuditStatus(0);
                                newData.add(dataBean);
                            }
                            starFlowPathApplyListAdapter.setNewData(newData);
                            // The application number comes from the first returned step.
                            tv_look_code.setText("申报单号：" + newFlowPathBean.getData().get(0).getApplyNo());
                        }

                    }
                });


    }


    public void initRecyclerView() {
        starFlowPathApplyListAdapter = new StarFlowPathApplyListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_new_flow_path_list.setLayoutManager(layoutManager);
        rv_new_flow_path_list.setAdapter(starFlowPathApplyListAdapter);
    }

    @OnClick({R.id.iv_back_but, R.id.ll_contact_us})
    public void onViewClicked(View view) {
        // Returns early when the helper reports a repeated click; this adds to the binding's own
        // debouncing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.ll_contact_us:
                // Shows a two-button dialog. Only the confirm button passes the number to
                // APPUtils.callAnyone, and both buttons dismiss the dialog.
                DialogHelper.showMaterialMenuDialog(mActivity,
                        "取消",
                        "立即联系",
                        "提示",
                        "您将拨打电话：0000-12345678",
                        false, new DialogHelper.OnDialogClick() {
                            @Override
                            public void onEnsuerClick(Dialog dialog) {
                                APPUtils.callAnyone(mActivity, "0000-12345678");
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

    @Override
    public int getLayoutId() {
        // Layout resource that must contain the title, number, list, back and contact ids used by
        // the binding class.
        return R.layout.activity_star_flow_path_apply;
    }
}
