/*
 * Shows the details of one fund application, chosen by the int extra "applyId" of the launching
 * Intent. initViews reads that id, starts the detail request and creates six image-list adapters,
 * one per RecyclerView. When the response arrives with code 200, initDetail copies each non-empty
 * text field into its TextView and splits each non-empty comma-separated picture field into a list
 * for the matching adapter. The response is dropped once the activity is destroyed, and errors are
 * only printed.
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

public class ActivityFundApplyItemDetail extends BaseAppCompatActivity {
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
    @BindView(R.id.tv_case_quality)
    TextView tv_case_quality;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.tv_market_area)
    TextView tv_market_area;
    @BindView(R.id.tv_builder_area)
    TextView tv_builder_area;
    @BindView(R.id.et_use_year)
    TextView et_use_year;
    @BindView(R.id.et_manage_num)
    TextView et_manage_num;
    @BindView(R.id.tv_build_type)
    TextView tv_build_type;//建筑类型
    @BindView(R.id.et_radiation_area)
    TextView et_radiation_area;
    @BindView(R.id.et_service_num)
    TextView et_service_num;
    @BindView(R.id.tv_invest_detail)
    TextView tv_invest_detail;
    @BindView(R.id.tv_operate_area)
    TextView tv_operate_area;
    @BindView(R.id.tv_market_function)
    TextView tv_market_function;
    /**
     * recycler1 to recycler6 each show one picture list; initDetail decides which field feeds
     * which one.
     */
    @BindView(R.id.recycler1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler3)
    RecyclerView recyclerView3;
    @BindView(R.id.recycler4)
    RecyclerView recyclerView4;
    @BindView(R.id.recycler5)
    RecyclerView recyclerView5;
    @BindView(R.id.recycler6)
    RecyclerView recyclerView6;
    /**
     * Application id from the Intent. It stays 0 when the extra "applyId" is absent, and that 0 is
     * then sent in the request.
     */
    private int ids=0;

    /**
     * Adapters for recyclerView1 to recyclerView6, created by the matching initRecyclerView method
     * and filled later by initDetail; adapter N always serves recyclerViewN.
     */
    private ApplyDetailImgAdapter applyDetailImgAdapter1;
    private ApplyDetailImgAdapter applyDetailImgAdapter2;
    private ApplyDetailImgAdapter applyDetailImgAdapter3;
    private ApplyDetailImgAdapter applyDetailImgAdapter4;
    private ApplyDetailImgAdapter applyDetailImgAdapter5;
    private ApplyDetailImgAdapter applyDetailImgAdapter6;
    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_apply_item_detail;
    }

    @Override
    public void initViews() {
        titleContent.setText("申报详情");
        ids = getIntent().getIntExtra("applyId", 0);
        // initDetail dereferences the six adapter fields, which the initRecyclerView calls below
        // assign in this same call.
        getApplyDetail();
        initRecyclerView1();
        initRecyclerView2();
        initRecyclerView3();
        initRecyclerView4();
        initRecyclerView5();
        initRecyclerView6();
    }

    /**
     * Fetches the detail for ids through RetrofitManager and, on success, passes its data to
     * initDetail.
     */
    public void getApplyDetail() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // bindUntilEvent(ActivityEvent.DESTROY) unsubscribes when the activity is destroyed, so
        // onNext cannot update the views of a finished screen; defaultSchedulers sets the threads
        // the request and its callbacks run on.
        instance.getApplyDetail(ids).compose(RxSchedulers.<ApplyDetailBean>defaultSchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<ApplyDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure nothing is shown to the user, and every view keeps the text from its
                // layout.
                e.printStackTrace();
            }

            @Override
            public void onNext(final ApplyDetailBean applyDetailBean) {
                LogU.e("--getApplyDetail--:" + applyDetailBean.toString());
                // The code is turned into a String before comparing, so both a numeric 200 and the
                // text "200" pass; any other code leaves the screen unchanged.
                if ("200".equals(String.valueOf(applyDetailBean.getCode()))) {
                    initDetail(applyDetailBean.getData());
                }
            }
        });
    }

    /**
     * Fills the screen from one response. Each text value is written only when non-empty, so an
     * empty or null String field leaves the layout's default text in place. Prefixing "" converts
     * the value to a String for setText.
     */
    private void initDetail(ApplyDetailBean.DataBean datas) {
        if (!TextUtils.isEmpty(datas.getCompanyName())) {
            tv_apply_unit.setText(""+datas.getCompanyName());
        }
        if (!TextUtils.isEmpty(datas.getProjectName())) {
            tv_apply_name.setText(""+datas.getProjectName());
        }
        if (!TextUtils.isEmpty(datas.getProjectAddr())) {
            tv_detail_address.setText(""+datas.getProjectAddr());
        }
        if (!TextUtils.isEmpty(datas.getHeadName())) {
            tv_charge_name.setText(""+datas.getHeadName());
        }
        if (!TextUtils.isEmpty(datas.getHeadPhone())) {
            tv_charge_phone.setText(""+datas.getHeadPhone());
        }
        // These getters go through toString() before both the emptiness test and the display, so
        // the text shown is whatever that object's toString produces.
        if (!TextUtils.isEmpty(datas.getProjectNature().toString())) {
            tv_case_quality.setText(""+datas.getProjectNature().toString());
        }
        if (!TextUtils.isEmpty(datas.getOpeningTime())) {
            tv_open_time.setText(""+datas.getOpeningTime());
        }
        if (!TextUtils.isEmpty(datas.getFloorArea().toString())) {
            tv_market_area.setText(""+datas.getFloorArea().toString());
        }
        if (!TextUtils.isEmpty(datas.getStructureArea())) {
            tv_builder_area.setText(""+datas.getStructureArea());
        }
        if (!TextUtils.isEmpty(datas.getUseYear().toString())) {
            et_use_year.setText(""+datas.getUseYear().toString());
        }
        if (!TextUtils.isEmpty(datas.getManagerNumber())) {
            et_manage_num.setText(""+datas.getManagerNumber());
        }
        if (!TextUtils.isEmpty(datas.getBuildingTypes())) {
            tv_build_type.setText(""+datas.getBuildingTypes());
        }
        if (!TextUtils.isEmpty(datas.getRadiationRadius())) {
            et_radiation_area.setText(""+datas.getRadiationRadius());
        }
        if (!TextUtils.isEmpty(datas.getServiceNumber())) {
            et_service_num.setText(""+datas.getServiceNumber());
        }
        if (!TextUtils.isEmpty(datas.getInvestmentDetails().toString())) {
            tv_invest_detail.setText(""+datas.getInvestmentDetails().toString());
        }
        if (!TextUtils.isEmpty(datas.getBusinessScope())) {
            tv_operate_area.setText(""+datas.getBusinessScope());
        }
        if (!TextUtils.isEmpty(datas.getMainService())) {
            tv_market_function.setText(""+datas.getMainService());
        }
        // Picture fields hold comma-separated entries. For example, "a.jpg,b.jpg" becomes the
        // two-item list [a.jpg, b.jpg] for recyclerView1, and since String.split drops trailing
        // empty strings, "a.jpg," gives just [a.jpg].
        if (!TextUtils.isEmpty(datas.getEffectPicture().toString())) {
            // Arrays.asList returns a fixed-size list backed by the split array, so setNewData
            // receives a list that cannot grow or shrink.
            List<String > list = Arrays.asList(datas.getEffectPicture().toString().split(","));
            applyDetailImgAdapter1.setNewData(list);
        }
        // The remaining fields map in order: application form to adapter 2, business license to 3,
        // site use to 4, money into to 5 and investment budget to 6. An empty field leaves that
        // adapter's data untouched.
        if (!TextUtils.isEmpty(datas.getApplicationForm())) {
            List<String > list = Arrays.asList(datas.getApplicationForm().split(","));
            applyDetailImgAdapter2.setNewData(list);
        }
        if (!TextUtils.isEmpty(datas.getBusinessLicense())) {
            List<String > list = Arrays.asList(datas.getBusinessLicense().split(","));
            applyDetailImgAdapter3.setNewData(list);
        }
        if (!TextUtils.isEmpty(datas.getSiteUse().toString())) {
            List<String > list = Arrays.asList(datas.getSiteUse().toString().split(","));
            applyDetailImgAdapter4.setNewData(list);
        }
        if (!TextUtils.isEmpty(datas.getMoneyInto().toString())) {
            List<String > list = Arrays.asList(datas.getMoneyInto().toString().split(","));
            applyDetailImgAdapter5.setNewData(list);
        }
        if (!TextUtils.isEmpty(datas.getInvestmentBudget().toString())) {
            List<String > list = Arrays.asList(datas.getInvestmentBudget().toString().split(","));
            applyDetailImgAdapter6.setNewData(list);
        }
    }

    /**
     * 初始化 RecyclerView
     */
    public void initRecyclerView1() {
        // Each initRecyclerViewN builds a fresh ApplyDetailImgAdapter on the host activity and
        // attaches it with a LinearLayoutManager, which lays items out vertically by default.
        // Calling one again replaces the adapter and drops any data already set.
        applyDetailImgAdapter1 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(applyDetailImgAdapter1);
    }
    public void initRecyclerView2() {
        applyDetailImgAdapter2 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(applyDetailImgAdapter2);
    }
    public void initRecyclerView3() {
        applyDetailImgAdapter3 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView3.setLayoutManager(layoutManager);
        recyclerView3.setAdapter(applyDetailImgAdapter3);
    }
    public void initRecyclerView4() {
        applyDetailImgAdapter4 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView4.setLayoutManager(layoutManager);
        recyclerView4.setAdapter(applyDetailImgAdapter4);
    }
    public void initRecyclerView5() {
        applyDetailImgAdapter5 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView5.setLayoutManager(layoutManager);
        recyclerView5.setAdapter(applyDetailImgAdapter5);
    }
    public void initRecyclerView6() {
        applyDetailImgAdapter6 = new ApplyDetailImgAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView6.setLayoutManager(layoutManager);
        recyclerView6.setAdapter(applyDetailImgAdapter6);
    }

    @OnClick({R.id.iv_back_but})
    public void onViewClicked(View view) {
        // There is no NoDoubleClickUtils check here, so repeat taps on the back button are
        // filtered only by the DebouncingOnClickListener installed in
        // ActivityFundApplyItemDetail_ViewBinding.
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
        }
    }
}
