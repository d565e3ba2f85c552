/*
 * Shows the details of one submitted application, picked by the integer extra "applyId", on a
 * read-only screen. initViews reads the id, starts one network request and builds four image
 * lists, each a RecyclerView with its own ApplyDetailImgAdapter. When a reply with code 200
 * arrives, initDetail copies each non-empty text field into its TextView. It also splits each
 * comma-separated image field into a list for one adapter. The request is tied to the activity
 * lifecycle, and the back button closes the screen.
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

public class ActivityStarApplyItemDetail extends BaseAppCompatActivity {


    /**
     * ActivityStarApplyItemDetail_ViewBinding fills these fields and throws if any id is missing
     * from the layout. They stay non-private so that class can assign them.
     */
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_apply_unit)
    TextView tv_apply_unit;
    @BindView(R.id.tv_apply_name)
    TextView tv_apply_name;
    @BindView(R.id.tv_apply_address)
    TextView tv_detail_address;
    @BindView(R.id.tv_legal_name)
    TextView tv_legal_name;
    @BindView(R.id.tv_legal_phone)
    TextView tv_legal_phone;
    @BindView(R.id.tv_charge_name)
    TextView tv_charge_name;
    @BindView(R.id.tv_charge_phone)
    TextView tv_charge_phone;
    @BindView(R.id.tv_builder_area)
    TextView tv_builder_area;

    @BindView(R.id.tv_open_time)
    TextView tv_open_time;

    @BindView(R.id.et_radiation_area)
    TextView et_radiation_area;

    @BindView(R.id.et_service_num)
    TextView et_service_num;
    @BindView(R.id.et_manage_num)
    TextView et_manage_num;
    @BindView(R.id.tv_build_type)
    TextView tv_build_type;
    @BindView(R.id.tv_operate_area)
    TextView tv_operate_area;

    @BindView(R.id.tv_business_num)
    TextView tv_business_num;
    @BindView(R.id.tv_market_function)
    TextView tv_market_function;
    @BindView(R.id.tv_credit_code)
    TextView tv_credit_code;
    @BindView(R.id.et_epidemic_healthdesc)
    TextView et_epidemic_healthdesc;

    @BindView(R.id.recycler1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler3)
    RecyclerView recyclerView3;
    @BindView(R.id.recycler4)
    RecyclerView recyclerView4;
    /**
     * Adapter 1 gets the business license images, 2 the application form, 3 the application report
     * and 4 the epidemic health images, in the order initDetail uses. Each stays null until its
     * initRecyclerView method runs.
     */
    private ApplyDetailImgAdapter applyDetailImgAdapter1;
    private ApplyDetailImgAdapter applyDetailImgAdapter2;
    private ApplyDetailImgAdapter applyDetailImgAdapter3;
    private ApplyDetailImgAdapter applyDetailImgAdapter4;
    /**
     * Application id from the "applyId" extra. It is 0 when the extra is absent, and that 0 is
     * still sent to getApplyDetail.
     */
    private int ids = 0;

    /**
     * The id must be read before getApplyDetail, because the request is built from it.
     */
    @Override
    public void initViews() {
        titleContent.setText("申报详情");
        ids = getIntent().getIntExtra("applyId", 0);
        getApplyDetail();
        initRecyclerView1();
        initRecyclerView2();
        initRecyclerView3();
        initRecyclerView4();
    }

    public void getApplyDetail() {
        // Obtains a RetrofitManager with the arguments 5 and 1 and sets this screen's context on
        // it before issuing the call.
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // bindUntilEvent(ActivityEvent.DESTROY) unsubscribes when the activity is destroyed, so no
        // callback reaches the views after that.
        instance.getApplyDetail(ids)
                .compose(RxSchedulers.<ApplyDetailBean>defaultSchedulers())
                .compose(this.<ApplyDetailBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ApplyDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so the screen keeps its layout defaults.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ApplyDetailBean applyDetailBean) {
                        LogU.e("--getApplyDetail--:" + applyDetailBean.toString());
                        // Comparing as text works whatever type getCode returns. A code of 200
                        // fills the screen, while any other code, e.g. 500, leaves it unchanged.
                        if ("200".equals(String.valueOf(applyDetailBean.getCode()))) {
                            initDetail(applyDetailBean.getData());
                        }

                    }
                });


    }

    /**
     * Each field is written only when non-empty, so a null or empty value leaves whatever the
     * layout already shows. Every step touches a different view, so the order of the checks has no
     * effect.
     */
    private void initDetail(ApplyDetailBean.DataBean datas) {
        if (!TextUtils.isEmpty(datas.getCompanyName())) {

            tv_apply_unit.setText("" + datas.getCompanyName());
        }
        if (!TextUtils.isEmpty(datas.getProjectName())) {
            tv_apply_name.setText("" + datas.getProjectName());
        }
        if (!TextUtils.isEmpty(datas.getProjectAddr())) {
            tv_detail_address.setText("" + datas.getProjectAddr());
        }

        if (!TextUtils.isEmpty(datas.getLegalName())) {
            tv_legal_name.setText("" + datas.getLegalName());

        }
        if (!TextUtils.isEmpty(datas.getLegalPhone())) {
            tv_legal_phone.setText("" + datas.getLegalPhone());
        }
        if (!TextUtils.isEmpty(datas.getHeadName())) {
            tv_charge_name.setText("" + datas.getHeadName());
        }
        if (!TextUtils.isEmpty(datas.getHeadPhone())) {
            tv_charge_phone.setText("" + datas.getHeadPhone());

        }
        if (!TextUtils.isEmpty(datas.getStructureArea())) {
            tv_builder_area.setText("" + datas.getStructureArea());

        }
        if (!TextUtils.isEmpty(datas.getOpeningTime())) {
            tv_open_time.setText("" + datas.getOpeningTime());
        }
        if (!TextUtils.isEmpty(datas.getRadiationRadius())) {
            et_radiation_area.setText("" + datas.getRadiationRadius());
        }
        if (!TextUtils.isEmpty(datas.getServiceNumber())) {
            et_service_num.setText("" + datas.getServiceNumber());
        }
        if (!TextUtils.isEmpty(datas.getManagerNumber())) {
            et_manage_num.setText("" + datas.getManagerNumber());
        }
        if (!TextUtils.isEmpty(datas.getBuildingTypes())) {
            tv_build_type.setText("" + datas.getBuildingTypes());
        }
        if (!TextUtils.isEmpty(datas.getBusinessScope())) {
            tv_operate_area.setText("" + datas.getBusinessScope());
        }
        if (!TextUtils.isEmpty(datas.getHouseholds())) {
            tv_business_num.setText("" + datas.getHouseholds());
        }
        if (!TextUtils.isEmpty(datas.getMainService())) {
            tv_market_function.setText("" + datas.getMainService());
        }
        if (!TextUtils.isEmpty(datas.getCreditCode())) {
            tv_credit_code.setText("" + datas.getCreditCode());
        }
        // image fields are comma-separated lists of image paths
        if (!TextUtils.isEmpty(datas.getBusinessLicense())) {
            // split(",") keeps empty middle entries and drops trailing ones, so "a.jpg,,b.jpg,"
            // gives three items: "a.jpg", "" and "b.jpg". Arrays.asList wraps the array in a
            // fixed-size list.
            List<String> streamList1 = Arrays.asList(datas.getBusinessLicense().split(","));
            applyDetailImgAdapter1.setNewData(streamList1);
        }
        if (!TextUtils.isEmpty(datas.getApplicationForm())) {
            List<String> streamList2 = Arrays.asList(datas.getApplicationForm().split(","));
            applyDetailImgAdapter2.setNewData(streamList2);
        }
        if (!TextUtils.isEmpty(datas.getApplicationReport())) {
            List<String> streamList3 = Arrays.asList(datas.getApplicationReport().split(","));
            applyDetailImgAdapter3.setNewData(streamList3);
        }

        if (!TextUtils.isEmpty(datas.getEpidemicHealthDesc())) {
            et_epidemic_healthdesc.setText("" + datas.getEpidemicHealthDesc());
        }

        if (!TextUtils.isEmpty(datas.getEpidemicHealth())) {
            List<String> streamList4 = Arrays.asList(datas.getEpidemicHealth().split(","));
            applyDetailImgAdapter4.setNewData(streamList4);
        }
    }


    /**
     * Creates adapter 1 and attaches it with a vertical LinearLayoutManager. initDetail calls
     * applyDetailImgAdapter1 directly, so this must have run first. initRecyclerView2 to 4 do the
     * same for their own list.
     */
    public void initRecyclerView1() {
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

    @OnClick(R.id.iv_back_but)
    public void onViewClicked(View view) {
        // Only the back button is bound to this method, so the check always holds for clicks
        // coming from the binding.
        if (view.getId() == R.id.iv_back_but) {
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen; it must contain every id bound above.
        return R.layout.activity_star_apply_item_detail;
    }
}
