/*
 * Shows one application's full detail, read-only. initViews reads the application id from the
 * launching intent, starts the detail request and wires up six image lists. When a reply with code
 * 200 arrives, initDetail copies each non-empty text field into its TextView and maps the numeric
 * market type to one of three labels. It also splits each comma-separated picture field into the
 * matching image adapter. The id field is set once before the request reads it, and the six
 * adapters must exist before initDetail runs, since it writes to them without a null check.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.ApplyDetailBean;
import com.example.marketapply.ui.mine.adapter.ApplyDetailImgAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;

public class ActivityNewApplyItemDetail extends BaseAppCompatActivity {

    /**
     * Every view field below is assigned by ActivityNewApplyItemDetail_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_apply_unit)
    TextView tv_apply_unit;
    @BindView(R.id.tv_apply_name)
    TextView tv_apply_name;
    @BindView(R.id.tv_apply_address)
    TextView tv_detail_address;
    @BindView(R.id.tv_charge_name)
    TextView tv_charge_name;
    @BindView(R.id.tv_charge_phone)
    TextView tv_charge_phone;
    @BindView(R.id.tv_market_area)
    TextView tv_market_area;
    @BindView(R.id.tv_builder_area)
    TextView tv_builder_area;
    @BindView(R.id.et_use_year)
    TextView et_use_year;
    @BindView(R.id.tv_build_type)
    TextView tv_build_type;
    @BindView(R.id.tv_market_type)
    TextView tv_market_type;
    @BindView(R.id.et_radiation_area)
    TextView et_radiation_area;
    @BindView(R.id.et_service_num)
    TextView et_service_num;
    @BindView(R.id.tv_case_quality)
    TextView tv_case_quality;
    @BindView(R.id.tv_funding_budget)
    TextView tv_funding_budget;
    @BindView(R.id.tv_operate_area)
    TextView tv_operate_area;
    @BindView(R.id.tv_funding_state)
    TextView tv_funding_state;
    @BindView(R.id.tv_market_function)
    TextView tv_market_function;
    @BindView(R.id.recycler1)
    RecyclerView recyclerView1;
    /**
     * Each of the six adapters is created by its initRecyclerView method and receives the split
     * image list for one picture field of the detail.
     */
    private ApplyDetailImgAdapter applyDetailImgAdapter1;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    private ApplyDetailImgAdapter applyDetailImgAdapter2;
    @BindView(R.id.recycler3)
    RecyclerView recyclerView3;
    private ApplyDetailImgAdapter applyDetailImgAdapter3;
    @BindView(R.id.recycler4)
    RecyclerView recyclerView4;
    private ApplyDetailImgAdapter applyDetailImgAdapter4;
    @BindView(R.id.recycler5)
    RecyclerView recyclerView5;
    private ApplyDetailImgAdapter applyDetailImgAdapter5;
    @BindView(R.id.recycler6)
    RecyclerView recyclerView6;
    private ApplyDetailImgAdapter applyDetailImgAdapter6;
    /**
     * Holds the value of the intent extra "applyId". It stays 0 when the extra is absent, and that
     * 0 is still sent to the detail request.
     */
    private int ids = 0; //申请id

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_apply_item_detail;
    }

    @Override
    public void initViews() {
        titleContent.setText("申报详情");
        ids = getIntent().getIntExtra("applyId",0);
        // The request only reads ids; the adapters that initDetail fills are created by the calls
        // that follow.
        getApplyDetail();
        initRecyclerView1();
        initRecyclerView2();
        initRecyclerView3();
        initRecyclerView4();
        initRecyclerView5();
        initRecyclerView6();
    }

    /**
     * Requests the detail for ids through RxSchedulers' default schedulers. bindUntilEvent drops
     * the subscription when the activity reaches DESTROY, so no reply is handled after that.
     */
    public void getApplyDetail(){
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        retrofitManager.getApplyDetail(ids)
                .compose(RxSchedulers.<ApplyDetailBean>defaultSchedulers())
                .compose(this.<ApplyDetailBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ApplyDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; the screen keeps its layout text and nothing
                        // is retried.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ApplyDetailBean applyDetailBean) {
                        LogU.e("--getApplyDetail--:"+applyDetailBean.toString());
                        // Comparing through String.valueOf accepts the code whether it is held as
                        // a number or as text. Any other code, e.g. 500, leaves the screen
                        // unfilled with no message.
                        if ("200".equals(String.valueOf(applyDetailBean.getCode()))) {
                            initDetail(applyDetailBean.getData());
                        }
                    }
                });
    }

    /**
     * Each text field is written only when its value is non-empty, so an empty value keeps the
     * TextView's layout text rather than blanking it. Values that are not Strings are turned into
     * text with toString before the emptiness check.
     */
    private void initDetail(ApplyDetailBean.DataBean datas) {
        if (!TextUtils.isEmpty(datas.getCompanyName())){
            tv_apply_unit.setText(""+datas.getCompanyName());
        }
        if (!TextUtils.isEmpty(datas.getProjectName())){
            tv_apply_name.setText(""+datas.getProjectName());
        }
        if (!TextUtils.isEmpty(datas.getProjectAddr())){
            tv_detail_address.setText(""+datas.getProjectAddr());
        }
        if (!TextUtils.isEmpty(datas.getHeadName())){
            tv_charge_name.setText(""+datas.getHeadName());
        }
        if (!TextUtils.isEmpty(datas.getHeadPhone())){
            tv_charge_phone.setText(""+datas.getHeadPhone());
        }
        if (!TextUtils.isEmpty(datas.getFloorArea().toString())){
            tv_market_area.setText(""+datas.getFloorArea().toString());
        }
        if (!TextUtils.isEmpty(datas.getStructureArea())){
            tv_builder_area.setText(""+datas.getStructureArea());
        }
        if (!TextUtils.isEmpty(datas.getUseYear().toString())){
            et_use_year.setText(""+datas.getUseYear().toString());
        }
        if (!TextUtils.isEmpty(datas.getBuildingTypes())){
            tv_build_type.setText(""+datas.getBuildingTypes());
        }
        // Market types 0, 1 and 2 each map to a fixed label; any other value, e.g. 3, leaves
        // tv_market_type unchanged. The three checks are separate ifs, not else-if, but at most
        // one can match.
        if (datas.getMarketType()==0){
            tv_market_type.setText("农贸市场");
        }
        if (datas.getMarketType()==1){
            tv_market_type.setText("专业市场");
        }
        if (datas.getMarketType()==2){
            tv_market_type.setText("商贸市场");
        }
        if (!TextUtils.isEmpty(datas.getRadiationRadius())){
            et_radiation_area.setText(""+datas.getRadiationRadius());
        }
        if (!TextUtils.isEmpty(datas.getServiceNumber())){
            et_service_num.setText(""+datas.getServiceNumber());
        }
        if (!TextUtils.isEmpty(datas.getProjectNature().toString())){
            tv_case_quality.setText(""+datas.getProjectNature().toString());
        }
        if (!TextUtils.isEmpty(datas.getProjectBudget().toString())){
            tv_funding_budget.setText(""+datas.getProjectBudget().toString());
        }
        if (!TextUtils.isEmpty(datas.getBusinessScope())){
            tv_operate_area.setText(""+datas.getBusinessScope());
        }
        if (!TextUtils.isEmpty(datas.getFundRaising().toString())){
            tv_funding_state.setText(""+datas.getFundRaising().toString());
        }
        if (!TextUtils.isEmpty(datas.getMainService())){
            tv_market_function.setText(""+datas.getMainService());
        }
        //效果图
        if (!TextUtils.isEmpty(datas.getEffectPicture().toString())){
            // split(",") drops trailing empty entries, so "a.jpg,b.jpg," yields two items, while
            // an empty entry in the middle, as in "a,,b", is kept. Arrays.asList wraps the
            // resulting array as a fixed-size list.
            List<String> data = Arrays.asList(datas.getEffectPicture().toString().split(","));
            applyDetailImgAdapter1.setNewData(data);
        }
        //申报办办事项
        if (!TextUtils.isEmpty(datas.getApplicationForm())){
            List<String> data = Arrays.asList(datas.getApplicationForm().split(","));
            applyDetailImgAdapter2.setNewData(data);
        }
        //营业执照
        if (!TextUtils.isEmpty(datas.getBusinessLicense())){
            List<String> data = Arrays.asList(datas.getBusinessLicense().split(","));
            applyDetailImgAdapter3.setNewData(data);
        }
        // This field and the next two are objects turned into text with toString before splitting,
        // the same way as the effect pictures.
        if (!TextUtils.isEmpty(datas.getLeaseContract().toString())){
            List<String> data = Arrays.asList(datas.getLeaseContract().toString().split(","));
            applyDetailImgAdapter4.setNewData(data);
        }
        if (!TextUtils.isEmpty(datas.getMarketInfo().toString())){
            List<String> data = Arrays.asList(datas.getMarketInfo().toString().split(","));
            applyDetailImgAdapter5.setNewData(data);
        }
        if (!TextUtils.isEmpty(datas.getFundingSources().toString())){
            List<String> data = Arrays.asList(datas.getFundingSources().toString().split(","));
            applyDetailImgAdapter6.setNewData(data);
        }
    }

    /**
     * Builds a vertical list, LinearLayoutManager's default orientation. The adapter is kept in a
     * field so initDetail can hand it data later, and the other five initRecyclerView methods
     * repeat this for their own list.
     */
    public void initRecyclerView1() {
        applyDetailImgAdapter1 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        recyclerView1.setLayoutManager(recyclerViewLayoutManager);
        recyclerView1.setAdapter(applyDetailImgAdapter1);
    }

    public void initRecyclerView2() {
        applyDetailImgAdapter2 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(recyclerViewLayoutManager);
        recyclerView2.setAdapter(applyDetailImgAdapter2);
    }

    public void initRecyclerView3() {
        applyDetailImgAdapter3 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        recyclerView3.setLayoutManager(recyclerViewLayoutManager);
        recyclerView3.setAdapter(applyDetailImgAdapter3);
    }

    public void initRecyclerView4() {
        applyDetailImgAdapter4 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        recyclerView4.setLayoutManager(recyclerViewLayoutManager);
        recyclerView4.setAdapter(applyDetailImgAdapter4);
    }

    public void initRecyclerView5() {
        applyDetailImgAdapter5 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        recyclerView5.setLayoutManager(recyclerViewLayoutManager);
        recyclerView5.setAdapter(applyDetailImgAdapter5);
    }

    public void initRecyclerView6() {
        applyDetailImgAdapter6 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        recyclerView6.setLayoutManager(recyclerViewLayoutManager);
        recyclerView6.setAdapter(applyDetailImgAdapter6);
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.iv_back_but)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
        }
    }
}
