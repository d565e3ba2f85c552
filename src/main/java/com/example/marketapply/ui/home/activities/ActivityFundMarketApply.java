/*
 * Collects a market fund application from text fields, two bottom-sheet menus, a date picker and
 * six image groups, and sends it through RetrofitManager.marketFundApply. On start, initViews
 * builds the date picker and the image grids and then calls getSaveData, whose reply sets applyId
 * and fills the form through initData. Each image group pairs a selectList with an adapter, and a
 * picker request code from 111 to 666 routes picked images back to that group in onActivityResult.
 * The save button runs checkedSaveData with applyStatus 0 and sends whatever is filled in. The
 * submit button runs checkedSubmitData with applyStatus 1, which requires every field, every image
 * group and the checkbox first. Both paths end in submitData, which closes the screen when the
 * reply code is 200.
 */
package com.example.marketapply.ui.home.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.bean.JsonBean;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.SaveNewMarketBean;
import com.example.marketapply.model.SubmitDataBean;
import com.example.marketapply.spdatum.TYYClient;
import com.example.marketapply.ui.home.adapter.GridImageAdapter1;
import com.example.marketapply.ui.home.adapter.GridImageAdapter2;
import com.example.marketapply.ui.home.adapter.GridImageAdapter3;
import com.example.marketapply.ui.home.adapter.GridImageAdapter4;
import com.example.marketapply.ui.home.adapter.GridImageAdapter5;
import com.example.marketapply.ui.home.adapter.GridImageAdapter6;
import com.example.marketapply.utils.KeyBoardUtil;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.FormatUtil;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;

/**
 * The base class asks for the layout through getLayoutId and for setup through initViews. The
 * ButterKnife fields below are only usable once binding against that layout has happened.
 */
public class ActivityFundMarketApply extends BaseAppCompatActivity {
    @BindView(R.id.title_content)
    TextView title_content;
    @BindView(R.id.tv_right_but)
    TextView tv_right_but;
    @BindView(R.id.et_manage_num)
    EditText et_manage_num;
    @BindView(R.id.et_radiation_area)
    EditText et_radiation_area;
    @BindView(R.id.et_service_num)
    EditText et_service_num;
    @BindView(R.id.et_use_year)
    EditText et_use_year;
    @BindView(R.id.tv_invest_detail)
    EditText tv_invest_detail;
    @BindView(R.id.tv_operate_area)
    EditText tv_operate_area;
    @BindView(R.id.tv_market_function)
    EditText tv_market_function;
    @BindView(R.id.cb_is_checked)
    CheckBox cb_is_checked;

    //项目性质
    @BindView(R.id.tv_case_quality)
    TextView tv_case_quality;
    //建筑形式
    @BindView(R.id.tv_build_type)
    TextView tv_build_type;
    @BindView(R.id.tv_apply_unit)
    EditText tv_apply_unit;//申报单位
    @BindView(R.id.tv_apply_name)
    EditText tv_apply_name;//项目名称
    @BindView(R.id.tv_detail_address)
    EditText tv_detail_address;//详细地址
    @BindView(R.id.tv_charge_name)
    EditText tv_charge_name;//联系人
    @BindView(R.id.tv_charge_phone)
    EditText tv_charge_phone;//联系人电话
    /**
     * The field name differs from the view id it is bound to. It holds the opening date written by
     * the time picker's callback, and both check methods copy its text into openingTime.
     */
    @BindView(R.id.tv_build_time)
    TextView tv_open_time;//开业时间
    @BindView(R.id.tv_market_area)
    EditText tv_market_area;//占地面积
    @BindView(R.id.tv_builder_area)
    EditText tv_builder_area;//建筑面积
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.recyclerView5)
    RecyclerView recyclerView5;
    @BindView(R.id.recyclerView6)
    RecyclerView recyclerView6;
    /**
     * Each adapterN and selectListN pair forms one image group. Pickers append to the list, and
     * setList is called again with the same list before notifyDataSetChanged, so the grid and the
     * request data read the same entries.
     */
    private GridImageAdapter1 adapter1;
    private List<LocalMedia> selectList1 = new ArrayList<>();
    private GridImageAdapter2 adapter2;
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private GridImageAdapter3 adapter3;
    private List<LocalMedia> selectList3 = new ArrayList<>();
    private GridImageAdapter4 adapter4;
    private List<LocalMedia> selectList4 = new ArrayList<>();
    private GridImageAdapter5 adapter5;
    private List<LocalMedia> selectList5 = new ArrayList<>();
    private GridImageAdapter6 adapter6;
    private List<LocalMedia> selectList6 = new ArrayList<>();

    private OptionsPickerView pvOptions;
    private TimePickerView startTimePicker;//时间选择器
    private boolean isLoad = false;
    /**
     * Set to true by checkedSaveData whenever at least one field or image group has a value, and
     * read at its end to decide whether a save request goes out.
     */
    private boolean isSave = false;
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Passed to getPermission by every add-picture listener before the gallery opens, covering
     * storage read, storage write and camera.
     */
    String[] OPEN_CAMERA = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request values mirrored from the form. initData fills them from a saved draft, the check
     * methods overwrite them from the views, and submitData sends them all in one call.
     */
    private String companyName = "";//		String		申报单位
    private String projectName = "";//		string		项目名称
    private String projectAddr = "";//		string		详细地址
    private String headName = "";//		String	联系人姓名
    private String headPhone = "";//		String	联系人电话
    private String projectNature = "";//		String	项目性质
    private String openingTime = "";//		String	开业时间
    private String floorArea = "";//		String	占地面积
    private String structureArea = "";//		String	建筑面积
    private String useYear = "";//		String	使用年限(年)
    private String managerNumber = "";//		String    管理人员人数
    private String buildingTypes = "";//		String 	建筑形式
    private String radiationRadius = "";//		String	辐射半径
    private String serviceNumber = "";//		String	服务人口
    private String investmentDetails = "";//		string		工程投资明细
    private String businessScope = "";//		string		经营范围
    private String mainService = "";//		string		主要服务功能
    /**
     * The six picture fields hold comma-joined strings built from one image group each. For
     * example, a group of three entries becomes "a,b,c".
     */
    private String effectPicture = "";//		string		市场效果图
    private String applicationForm = "";//		string		申请表
    private String businessLicense = "";//		string		营业执照
    private String siteUse = "";//		string		场地使用证明
    private String moneyInto = "";//		string		资金投入评估报告和审计报告
    private String investmentBudget = "";//		string		工程投资预算和资金筹集方案
    /**
     * Set by onViewClicked just before the check method runs. submitData's success branch reads it
     * to choose between the save toast and the submit toast.
     */
    private int applyStatus = 0;// 	int			状态(0保存1提交)
    /**
     * Fixed at 2 and sent both to getSaveData, to fetch the draft, and to marketFundApply, with
     * every save or submit.
     */
    private int applyType = 2;// 	int			申请类型
    private int userId = 0;// 	int			申请人Id
    /**
     * Stays 0 until getSaveData's reply sets it from the draft's id. It is then sent back with
     * each save or submit.
     */
    private int applyId = 0;// 	int			申请Id
    /**
     * Mirrors the agreement checkbox and starts as true. checkedSubmitData refuses to send the
     * request while it is false, but checkedSaveData ignores it.
     */
    private boolean isKnow = true;
    /**
     * The request code that toGallery passes to forResult. Its value, 111 to 666, tells
     * onActivityResult which of the six groups receives the picked images.
     */
    private int witchCamera = 111;
    /**
     * The number of images still allowed in the chosen group, computed as 6 minus the group's
     * current size. For example, a group that already holds 2 images opens the picker with a limit
     * of 4.
     */
    private int maxNum = 6;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_market_apply;
    }

    @Override
    public void initViews() {
        title_content.setText("奖补资金申请");
        tv_right_but.setVisibility(View.VISIBLE);
        // userId is read from stored user info once per screen and sent unchanged with every
        // request.
        userId = SharePreUtils.getIntUserInfo(mContext, "user_id");
        // Keeps isKnow equal to the checkbox state, so the checks read the flag rather than the
        // view.
        cb_is_checked.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isKnow = true;
                } else {
                    isKnow = false;
                }
            }
        });
        //初始化时间选择器
        initTimePicker();
        //初始化图片选择适配器
        initAdapter();
        // This call comes last because initData calls setList on the adapters, and those adapters
        // exist only after initAdapter has run.
        getSaveData();
    }

    /**
     * 提交审批
     */


    public void submitData() {
        RetrofitManager retrofit = RetrofitManager.getInstance(5, 1);
        retrofit.setContext(mContext);
        // The 27 values are positional and must match marketFundApply's parameter order exactly.
        // They are the 17 text values, the 6 picture strings, then applyStatus, applyType, userId
        // and applyId.
        retrofit.marketFundApply(companyName, projectName, projectAddr,
                headName, headPhone, projectNature, openingTime, floorArea,
                structureArea, useYear, managerNumber, buildingTypes, radiationRadius,
                serviceNumber, investmentDetails, businessScope, mainService,
                effectPicture, applicationForm, businessLicense, siteUse,
                moneyInto, investmentBudget, applyStatus, applyType, userId, applyId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<SubmitDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final SubmitDataBean submitDataBean) {
                        LogU.e("--submitData--:" + submitDataBean.toString());
                        // Closes the loading dialog that both check methods open just before they
                        // call submitData.
                        LoadingDialog.cancelDialogForLoading();
                        // The code is compared through its string form, so a code of 200 matches
                        // whether the bean stores it as a number or as text.
                        if ("200".equals(String.valueOf(submitDataBean.getCode()))) {
                            if (applyStatus == 0) {
                                ToastUitl.showSuccess("保存成功！");
                            }
                            if (applyStatus == 1) {
                                ToastUitl.showSuccess("提交成功！");
                            }
                            // Both a save and a submit close the screen on success. Any other code
                            // leaves the form open and shows the server's message instead.
                            finish();
                        } else {
                            ToastUitl.showInfo(submitDataBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks each field in screen order and stops at the first one that is empty or invalid,
     * showing a toast for it. Fields checked before that point have already been copied into the
     * request values and keep them.
     */
    private void checkedSubmitData() {
        String str_tv_apply_unit = tv_apply_unit.getText().toString().trim();
        if (str_tv_apply_unit.equals("")) {
            ToastUitl.showInfo("请填写申请单位");
            return;
        } else {
            companyName = str_tv_apply_unit;
        }

        String str_tv_apply_name = tv_apply_name.getText().toString().trim();
        if (str_tv_apply_name.equals("")) {
            ToastUitl.showInfo("请填写项目名称");
            return;
        } else {
            projectName = str_tv_apply_name;
        }

        String str_tv_detail_address = tv_detail_address.getText().toString().trim();
        if (str_tv_detail_address.equals("")) {
            ToastUitl.showInfo("请填写详细地址");
            return;
        } else {
            projectAddr = str_tv_detail_address;
        }
        String str_tv_charge_name = tv_charge_name.getText().toString().trim();
        if (str_tv_charge_name.equals("")) {
            ToastUitl.showInfo("请填写联系人姓名");
            return;
        } else {
            headName = str_tv_charge_name;
        }
        String str_tv_charge_phone = tv_charge_phone.getText().toString().trim();
        if (str_tv_charge_phone.equals("")) {
            ToastUitl.showInfo("请填写联系人电话");
            return;
        } else {
            // A non-empty number that FormatUtil.isMobileNO rejects gets its own toast, and
            // headPhone keeps its previous value.
            if (FormatUtil.isMobileNO(str_tv_charge_phone)) {
                headPhone = str_tv_charge_phone;
            } else {
                ToastUitl.showInfo("请输入正确的电话号码~");
                return;
            }
        }
        // These text views are read-only and are only filled by showSearchMenu2, for project
        // nature, and by showSearchMenu, for building type.
        String str_tv_case_quality = tv_case_quality.getText().toString().trim();
        if (str_tv_case_quality.equals("")) {
            ToastUitl.showInfo("请填写项目性质");
            return;
        } else {
            projectNature = str_tv_case_quality;
        }
        String str_tv_build_time = tv_open_time.getText().toString().trim();
        if (str_tv_build_time.equals("")) {
            ToastUitl.showInfo("请选择开业时间");
            return;
        } else {
            openingTime = str_tv_build_time;
        }
        String str_tv_market_area = tv_market_area.getText().toString().trim();
        if (str_tv_market_area.equals("")) {
            ToastUitl.showInfo("请填写占地面积");
            return;
        } else {
            floorArea = str_tv_market_area;
        }
        //建筑面积
        String str_tv_builder_area = tv_builder_area.getText().toString().trim();
        if (str_tv_builder_area.equals("")) {
            ToastUitl.showInfo("请填写建筑面积");
            return;
        } else {
            structureArea = str_tv_builder_area;
        }
        String str_et_use_year = et_use_year.getText().toString().trim();
        if (str_et_use_year.equals("")) {
            ToastUitl.showInfo("请填写使用年限(年)");
            return;
        } else {
            useYear = str_et_use_year;
        }
        String str_et_manage_num = et_manage_num.getText().toString().trim();
        if (str_et_manage_num.equals("")) {
            ToastUitl.showInfo("请填写管理人员人数");
            return;
        } else {
            managerNumber = str_et_manage_num;
        }
        String str_tv_build_type = tv_build_type.getText().toString().trim();
        if (str_tv_build_type.equals("")) {
            ToastUitl.showInfo("请填写建筑形式");
            return;
        } else {
            buildingTypes = str_tv_build_type;
        }
        String str_et_radiation_area = et_radiation_area.getText().toString().trim();
        if (str_et_radiation_area.equals("")) {
            ToastUitl.showInfo("请填写辐射半径");
            return;
        } else {
            radiationRadius = str_et_radiation_area;
        }
        String str_et_service_num = et_service_num.getText().toString().trim();
        if (str_et_service_num.equals("")) {
            ToastUitl.showInfo("请填写服务人口");
            return;
        } else {
            serviceNumber = str_et_service_num;
        }
        String str_tv_invest_detail = tv_invest_detail.getText().toString().trim();
        if (str_tv_invest_detail.equals("")) {
            ToastUitl.showInfo("请填写工程投资明细");
            return;
        } else {
            investmentDetails = str_tv_invest_detail;
        }
        String str_tv_operate_area = tv_operate_area.getText().toString().trim();
        if (str_tv_operate_area.equals("")) {
            ToastUitl.showInfo("请填写经营范围");
            return;
        } else {
            businessScope = str_tv_operate_area;
        }
        String str_tv_market_function = tv_market_function.getText().toString().trim();
        if (str_tv_market_function.equals("")) {
            ToastUitl.showInfo("请填写主要服务功能");
            return;
        } else {
            mainService = str_tv_market_function;
        }
        // Each picture's compress path is wrapped in a File and passed to new
        // TYYClient("Scale").TianYi, and the returned values are joined with a leading comma.
        // substring(1) then drops that first comma, so two results r1 and r2 give ",r1,r2" and
        // then "r1,r2". An empty group stops the check with a toast.
        if (selectList1.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList1.size(); i++) {
                LocalMedia media = selectList1.get(i);
                String path = media.getCompressPath();
                pictures += "," + new TYYClient("Scale").TianYi(new File(path));
            }
            effectPicture = pictures.substring(1, pictures.length());
        } else {
            ToastUitl.showInfo("请上传市场效果图");
            return;
        }
        // The same loop runs for each of the remaining five groups, each filling its own picture
        // field and each showing its own toast when the group is empty.
        if (selectList2.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList2.size(); i++) {
                LocalMedia media = selectList2.get(i);
                String path = media.getCompressPath();
                pictures += "," + new TYYClient("Scale").TianYi(new File(path));
            }
            applicationForm = pictures.substring(1, pictures.length());
        } else {
            ToastUitl.showInfo("请上传申请表");
            return;
        }
        if (selectList3.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList3.size(); i++) {
                LocalMedia media = selectList3.get(i);
                String path = media.getCompressPath();
                pictures += "," + new TYYClient("Scale").TianYi(new File(path));
            }
            businessLicense = pictures.substring(1, pictures.length());
        } else {
            ToastUitl.showInfo("请上传市场营业执照");
            return;
        }
        if (selectList4.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList4.size(); i++) {
                LocalMedia media = selectList4.get(i);
                String path = media.getCompressPath();
                pictures += "," + new TYYClient("Scale").TianYi(new File(path));
            }
            siteUse = pictures.substring(1, pictures.length());
        } else {
            ToastUitl.showInfo("请上传场地使用证明");
            return;
        }
        if (selectList5.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList5.size(); i++) {
                LocalMedia media = selectList5.get(i);
                String path = media.getCompressPath();
                pictures += "," + new TYYClient("Scale").TianYi(new File(path));
            }
            moneyInto = pictures.substring(1, pictures.length());
        } else {
            ToastUitl.showInfo("请上传资金投入评估报告和审计报告");
            return;
        }
        if (selectList6.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList6.size(); i++) {
                LocalMedia media = selectList6.get(i);
                String path = media.getCompressPath();
                pictures += "," + new TYYClient("Scale").TianYi(new File(path));
            }
            investmentBudget = pictures.substring(1, pictures.length());
        } else {
            ToastUitl.showInfo("请上传工程投资预算和资金筹集方案");
            return;
        }
        // The agreement check comes after all six groups have been processed, so those TianYi
        // calls have already run even when the form stops here.
        if (!isKnow) {
            ToastUitl.showInfo("请勾选我已阅知申报内容");
            return;
        }
        // The loading dialog opened here is closed in submitData's onNext.
        LoadingDialog.showCustomerLoading(mActivity);
        submitData();
    }

    public void getSaveData() {
        RetrofitManager retrofit = RetrofitManager.getInstance(5, 1);
        retrofit.setContext(mContext);
        // Fetches the stored draft for applyType. The subscription is bound to DESTROY in the same
        // way as submitData's.
        retrofit.getSaveData(applyType).compose(RxSchedulers.defaultSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<SaveNewMarketBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final SaveNewMarketBean saveNewMarketBean) {
                        LogU.e("--GetSaveDataBean--:" + saveNewMarketBean.toString());
                        LoadingDialog.cancelDialogForLoading();
                        if ("200".equals(String.valueOf(saveNewMarketBean.getCode()))) {
                            // applyId is taken from the reply before initData runs, so it is set
                            // even when initData returns early for a zero id.
                            applyId = saveNewMarketBean.getData().getId();
                            initData(saveNewMarketBean.getData());
                        } else {
                            ToastUitl.showInfo(saveNewMarketBean.getMsg());
                        }
                    }
                });
    }

    private void initData(SaveNewMarketBean.DataBean datas) {
        // An id of 0 means there is no saved draft, so the form and the image groups are left as
        // they are.
        if (datas.getId() == 0) return;
        // Each value only replaces a field and its view when it is non-empty. The "" + prefix
        // turns the value into the text shown.
        if (!TextUtils.isEmpty(datas.getCompanyName())) {
            companyName = datas.getCompanyName();
            tv_apply_unit.setText("" + companyName);
        }
        if (!TextUtils.isEmpty(datas.getProjectName())) {
            projectName = datas.getProjectName();
            tv_apply_name.setText("" + projectName);
        }
        if (!TextUtils.isEmpty(datas.getProjectAddr())) {
            projectAddr = datas.getProjectAddr();
            tv_detail_address.setText("" + projectAddr);
        }
        if (!TextUtils.isEmpty(datas.getHeadName())) {
            headName = datas.getHeadName();
            tv_charge_name.setText("" + headName);
        }
        if (!TextUtils.isEmpty(datas.getHeadPhone())) {
            headPhone = datas.getHeadPhone();
            tv_charge_phone.setText("" + headPhone);
        }
        if (!TextUtils.isEmpty(datas.getProjectNature())) {
            projectNature = datas.getProjectNature();
            tv_case_quality.setText("" + projectNature);
        }
        // These getters go through toString() before the emptiness check, so the field and the
        // view receive that string form.
        if (!TextUtils.isEmpty(datas.getOpeningTime().toString())) {
            openingTime = datas.getOpeningTime().toString();
            tv_open_time.setText("" + openingTime);
        }
        if (!TextUtils.isEmpty(datas.getFloorArea())) {
            floorArea = datas.getFloorArea();
            tv_market_area.setText("" + floorArea);
        }
        if (!TextUtils.isEmpty(datas.getStructureArea().toString())) {
            structureArea = datas.getStructureArea().toString();
            tv_builder_area.setText("" + structureArea);
        }
        if (!TextUtils.isEmpty(datas.getUseYear().toString())) {
            useYear = datas.getUseYear().toString();
            et_use_year.setText("" + useYear);
        }
        if (!TextUtils.isEmpty(datas.getManagerNumber().toString())) {
            managerNumber = datas.getManagerNumber().toString();
            et_manage_num.setText("" + managerNumber);
        }
        if (!TextUtils.isEmpty(datas.getBuildingTypes().toString())) {
            buildingTypes = datas.getBuildingTypes().toString();
            tv_build_type.setText("" + buildingTypes);
        }
        if (!TextUtils.isEmpty(datas.getRadiationRadius().toString())) {
            radiationRadius = datas.getRadiationRadius().toString();
            et_radiation_area.setText("" + radiationRadius);
        }
        if (!TextUtils.isEmpty(datas.getServiceNumber().toString())) {
            serviceNumber = datas.getServiceNumber().toString();
            et_service_num.setText("" + serviceNumber);
        }
        if (!TextUtils.isEmpty(datas.getInvestmentDetails().toString())) {
            investmentDetails = datas.getInvestmentDetails().toString();
            tv_invest_detail.setText("" + investmentDetails);
        }
        if (!TextUtils.isEmpty(datas.getBusinessScope())) {
            businessScope = datas.getBusinessScope();
            tv_operate_area.setText("" + businessScope);
        }
        if (!TextUtils.isEmpty(datas.getMainService())) {
            mainService = datas.getMainService();
            tv_market_function.setText("" + mainService);
        }
        //图片集合
        if (!TextUtils.isEmpty(datas.getEffectPicture())) {
            // Saved pictures arrive as one comma-joined string. Each part becomes a LocalMedia
            // with it as path and compress path, and it is appended to the existing group list, not swapped
            // in for it.
            String[] effectPictures = datas.getEffectPicture().split(",");
            List<String> effectPictureList = Arrays.asList(effectPictures);
            for (int i = 0; i < effectPictureList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(effectPictureList.get(i));
                media.setCompressPath(effectPictureList.get(i));
                selectList1.add(media);
            }
            adapter1.setList(selectList1);
            adapter1.notifyDataSetChanged();
        }
        // Repeats the same split-and-append as the first group, here for group 2.
        if (!TextUtils.isEmpty(datas.getApplicationForm())) {
            String[] effectPictures = datas.getApplicationForm().split(",");
            List<String> effectPictureList = Arrays.asList(effectPictures);
            for (int i = 0; i < effectPictureList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(effectPictureList.get(i));
                media.setCompressPath(effectPictureList.get(i));
                selectList2.add(media);
            }
            adapter2.setList(selectList2);
            adapter2.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(datas.getBusinessLicense())) {
            String[] effectPictures = datas.getBusinessLicense().split(",");
            List<String> effectPictureList = Arrays.asList(effectPictures);
            for (int i = 0; i < effectPictureList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(effectPictureList.get(i));
                media.setCompressPath(effectPictureList.get(i));
                selectList3.add(media);
            }
            adapter3.setList(selectList3);
            adapter3.notifyDataSetChanged();
        }
        // Group 4, like groups 5 and 6 below, converts its value with toString() before splitting
        // it.
        if (!TextUtils.isEmpty(datas.getSiteUse().toString())) {
            String[] effectPictures = datas.getSiteUse().toString().split(",");
            List<String> effectPictureList = Arrays.asList(effectPictures);
            for (int i = 0; i < effectPictureList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(effectPictureList.get(i));
                media.setCompressPath(effectPictureList.get(i));
                selectList4.add(media);
            }
            adapter4.setList(selectList4);
            adapter4.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(datas.getMoneyInto().toString())) {
            String[] effectPictures = datas.getMoneyInto().toString().split(",");
            List<String> effectPictureList = Arrays.asList(effectPictures);
            for (int i = 0; i < effectPictureList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(effectPictureList.get(i));
                media.setCompressPath(effectPictureList.get(i));
                selectList5.add(media);
            }
            adapter5.setList(selectList5);
            adapter5.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(datas.getInvestmentBudget().toString())) {
            String[] effectPictures = datas.getInvestmentBudget().toString().split(",");
            List<String> effectPictureList = Arrays.asList(effectPictures);
            for (int i = 0; i < effectPictureList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(effectPictureList.get(i));
                media.setCompressPath(effectPictureList.get(i));
                selectList6.add(media);
            }
            adapter6.setList(selectList6);
            adapter6.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back_but, R.id.ll_case_quality, R.id.ll_build_type, R.id.tv_submit_but, R.id.tv_right_but, R.id.ll_open_time})
    public void onViewClicked(View view) {
        // When isDoubleClick returns true, the whole click is ignored, including save and submit.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.ll_case_quality:
                showSearchMenu2();
                break;
            case R.id.ll_build_type:
                showSearchMenu();
                break;
            case R.id.ll_open_time:
                // The soft keyboard is hidden before the date picker shows, so it does not cover
                // the picker.
                KeyBoardUtil.hideSoftInput(tv_open_time.getContext(), tv_open_time);
                startTimePicker.show();
                break;
            case R.id.tv_right_but://保存
                // applyStatus is set before the check so that, if a request is sent, submitData's
                // toast matches the button that was pressed.
                applyStatus = 0;
                checkedSaveData();
                break;
            case R.id.tv_submit_but://提交审批
                applyStatus = 1;
                checkedSubmitData();
                break;
        }
    }

    /**
     * 搜索菜单
     */
    private void showSearchMenu() {
        // Opens a bottom sheet with five building types. Tapping one writes its text into
        // tv_build_type and dismisses the sheet, and a tap outside the sheet cancels without a
        // change.
        final Dialog dialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        View view = View.inflate(mActivity, R.layout.search_diolag_menu, null);
        LinearLayout ll_checked1 = view.findViewById(R.id.ll_checked1);
        LinearLayout ll_checked2 = view.findViewById(R.id.ll_checked2);
        LinearLayout ll_checked3 = view.findViewById(R.id.ll_checked3);
        LinearLayout ll_checked4 = view.findViewById(R.id.ll_checked4);
        LinearLayout ll_checked5 = view.findViewById(R.id.ll_checked5);
        ll_checked1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_build_type.setText("封闭大棚式");
                dialog.dismiss();
            }
        });
        ll_checked2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_build_type.setText("商住楼宇式");
                dialog.dismiss();
            }
        });
        ll_checked3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_build_type.setText("地下空间");
                dialog.dismiss();
            }
        });
        ll_checked4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_build_type.setText("厂房");
                dialog.dismiss();
            }
        });
        ll_checked5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_build_type.setText("仓库");
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The window is sized and placed after setContentView, giving it full width, content
        // height, bottom placement and the AnimBottom animation.
        Window window = dialog.getWindow();
        //宽度填满屏幕，高度包裹内容
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口在底部
        window.setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
    }

    /**
     * Works like showSearchMenu but offers two project natures, new build and rebuild, and writes
     * the choice into tv_case_quality.
     */
    private void showSearchMenu2() {
        final Dialog dialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        View view = View.inflate(mActivity, R.layout.search_diolag2_menu, null);
        LinearLayout ll_checked1 = view.findViewById(R.id.ll_checked1);
        LinearLayout ll_checked2 = view.findViewById(R.id.ll_checked2);
        ll_checked1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_case_quality.setText("新建");
                dialog.dismiss();
            }
        });
        ll_checked2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_case_quality.setText("改建");
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //宽度填满屏幕，高度包裹内容
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口在底部
        window.setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
    }

    /**
     * 直接保存数据
     */
    private void checkedSaveData() {
        String str_tv_apply_unit = tv_apply_unit.getText().toString().trim();
        if (!str_tv_apply_unit.equals("")) {
            companyName = str_tv_apply_unit;
            isSave = true;
        }
        String str_tv_apply_name = tv_apply_name.getText().toString().trim();
        if (!str_tv_apply_name.equals("")) {
            projectName = str_tv_apply_name;
            isSave = true;
        }
        String str_tv_detail_address = tv_detail_address.getText().toString().trim();
        if (!str_tv_detail_address.equals("")) {
            projectAddr = str_tv_detail_address;
            isSave = true;
        }// 	String		联系人姓名
        String str_tv_charge_name = tv_charge_name.getText().toString().trim();
        if (!str_tv_charge_name.equals("")) {
            headName = str_tv_charge_name;
            isSave = true;
        }
        // 	String		联系人电话
        String str_tv_charge_phone = tv_charge_phone.getText().toString().trim();
        if (!str_tv_charge_phone.equals("")) {
            headPhone = str_tv_charge_phone;
            isSave = true;
        }
        String str_tv_case_quality = tv_case_quality.getText().toString().trim();
        if (!str_tv_case_quality.equals("")) {
            projectNature = str_tv_case_quality;
            isSave = true;
        }
        String str_tv_build_time = tv_open_time.getText().toString().trim();
        if (!str_tv_build_time.equals("")) {
            openingTime = str_tv_build_time;
            isSave = true;
        }
        String str_tv_market_area = tv_market_area.getText().toString().trim();
        if (!str_tv_market_area.equals("")) {
            floorArea = str_tv_market_area;
            isSave = true;
        }//占地面积
        String str_tv_builder_area = tv_builder_area.getText().toString().trim();
        if (!str_tv_builder_area.equals("")) {
            structureArea = str_tv_builder_area;
            isSave = true;
        }//建筑面积
        String str_et_use_year = et_use_year.getText().toString().trim();
        if (!str_et_use_year.equals("")) {
            useYear = str_et_use_year;
            isSave = true;
        }// 	使用年限
        String str_et_manage_num = et_manage_num.getText().toString().trim();
        if (!str_et_manage_num.equals("")) {
            managerNumber = str_et_manage_num;
            isSave = true;
        }// 	管理人员人数
        String str_tv_build_type = tv_build_type.getText().toString().trim();
        if (!str_tv_build_type.equals("")) {
            buildingTypes = str_tv_build_type;
            isSave = true;
        }// 	建筑形式
        String str_et_radiation_area = et_radiation_area.getText().toString().trim();
        if (!str_et_radiation_area.equals("")) {
            radiationRadius = str_et_radiation_area;
            isSave = true;
        }// 	辐射半径
        String str_et_service_num = et_service_num.getText().toString().trim();
        if (!str_et_service_num.equals("")) {
            serviceNumber = str_et_service_num;
            isSave = true;
        }// 	服务人口
        String str_tv_invest_detail = tv_invest_detail.getText().toString().trim();
        if (!str_tv_invest_detail.equals("")) {
            investmentDetails = str_tv_invest_detail;
            isSave = true;
        }// 	工程投资明细
        String str_tv_operate_area = tv_operate_area.getText().toString().trim();
        if (!str_tv_operate_area.equals("")) {
            businessScope = str_tv_operate_area;
            isSave = true;
        }// 	经营范围
        String str_tv_market_function = tv_market_function.getText().toString().trim();
        if (!str_tv_market_function.equals("")) {
            mainService = str_tv_market_function;
            isSave = true;
        }// 	主要服务功能
        // Unlike the submit path, saving joins the raw compress paths without calling TianYi. Two
        // images at p1 and p2 become "p1,p2".
        if (selectList1.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList1.size(); i++) {
                LocalMedia media = selectList1.get(i);
                String path = media.getCompressPath();
                pictures += "," + path;
            }
            effectPicture = pictures.substring(1, pictures.length());
            isSave = true;
        }
        if (selectList2.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList2.size(); i++) {
                LocalMedia media = selectList2.get(i);
                String path = media.getCompressPath();
                pictures += "," + path;
            }
            applicationForm = pictures.substring(1, pictures.length());
            isSave = true;
        }
        if (selectList3.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList3.size(); i++) {
                LocalMedia media = selectList3.get(i);
                String path = media.getCompressPath();
                pictures += "," + path;
            }
            businessLicense = pictures.substring(1, pictures.length());
            isSave = true;
        }
        if (selectList4.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList4.size(); i++) {
                LocalMedia media = selectList4.get(i);
                String path = media.getCompressPath();
                pictures += "," + path;
            }
            siteUse = pictures.substring(1, pictures.length());
            isSave = true;
        }
        if (selectList5.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList5.size(); i++) {
                LocalMedia media = selectList5.get(i);
                String path = media.getCompressPath();
                pictures += "," + path;
            }
            moneyInto = pictures.substring(1, pictures.length());
            isSave = true;
        }
        if (selectList6.size() > 0) {
            String pictures = "";
            for (int i = 0; i < selectList6.size(); i++) {
                LocalMedia media = selectList6.get(i);
                String path = media.getCompressPath();
                pictures += "," + path;
            }
            investmentBudget = pictures.substring(1, pictures.length());
            isSave = true;
        }
        // With nothing filled in at all, no request goes out and the user is asked to fill in
        // information.
        if (isSave) {
            LoadingDialog.showCustomerLoading(mActivity);
            submitData();
        } else {
            ToastUitl.showInfo("请填写信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks change a group. A cancelled picker leaves all six lists as they
        // were.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 111:
                    // The local list shadows the field of the same name, so the field is reached
                    // through this. New picks are appended after the images already in the group.
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList1.size(); i++) {
                        this.selectList1.add(selectList1.get(i));
                    }
                    adapter1.setList(this.selectList1);
                    adapter1.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + this.selectList1.toString());
                    break;
                case 222:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList2.size(); i++) {
                        this.selectList2.add(selectList2.get(i));
                    }
                    adapter2.setList(this.selectList2);
                    adapter2.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + this.selectList2.toString());
                    break;
                case 333:
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList3.size(); i++) {
                        this.selectList3.add(selectList3.get(i));
                    }
                    adapter3.setList(this.selectList3);
                    adapter3.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + this.selectList3.toString());
                    break;
                case 444:
                    List<LocalMedia> selectList4 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList4.size(); i++) {
                        this.selectList4.add(selectList4.get(i));
                    }
                    adapter4.setList(this.selectList4);
                    adapter4.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + this.selectList4.toString());
                    break;
                case 555:
                    List<LocalMedia> selectList5 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList5.size(); i++) {
                        this.selectList5.add(selectList5.get(i));
                    }
                    adapter5.setList(this.selectList5);
                    adapter5.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + this.selectList5.toString());
                    break;
                case 666:
                    List<LocalMedia> selectList6 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList6.size(); i++) {
                        this.selectList6.add(selectList6.get(i));
                    }
                    adapter6.setList(this.selectList6);
                    adapter6.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + this.selectList6.toString());
                    break;
            }
        }
    }

    /**
     * 打开相册
     */
    private void toGallery() {
        // maxSelectNum comes from maxNum and forResult from witchCamera, so both must be set for
        // the right group before this call. compress(true) is what makes getCompressPath usable in
        // the check methods.
        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .isGif(false)// 是否显示gif图片
                .selectionMedia(null)// 是否传入已选图片
                .forResult(witchCamera);//结果回调onActivityResult code
    }

    @Override
    protected void askPermissionSuc(int requestCode) {
        super.askPermissionSuc(requestCode);
        switch (requestCode) {
            case 1:
                witchCamera = 111;
                maxNum = 6 - selectList1.size();
                toGallery();
                break;
            case 2:
                witchCamera = 222;
                maxNum = 6 - selectList2.size();
                toGallery();
                break;
            case 3:
                witchCamera = 333;
                maxNum = 6 - selectList3.size();
                toGallery();
                break;
            case 4:
                witchCamera = 444;
                maxNum = 6 - selectList4.size();
                toGallery();
                break;
            case 5:
                witchCamera = 555;
                maxNum = 6 - selectList5.size();
                toGallery();
                break;
            case 6:
                witchCamera = 666;
                maxNum = 6 - selectList6.size();
                toGallery();
                break;
        }
    }

    private void initTimePicker() {
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 00 is January and the range ends at midnight on the
        // first day of 2099.
        endDate.set(2099, 00, 01, 0, 0);
        // Both the start of the range and the preselected date are the current moment, so no
        // earlier day can be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar seledtedDate = Calendar.getInstance();
        startTimePicker = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // The chosen date is written in a year-month-day pattern with four, two and two
            // digits. That text is what the check methods send as openingTime.
            String formatTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
            tv_open_time.setText(formatTime);
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setDate(seledtedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")//不显示单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private void initAdapter() {
        // Each grid shows three columns. setSelectMax(6) matches the 6 used when maxNum is
        // computed for that group.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView1.setLayoutManager(manager1);
        adapter1 = new GridImageAdapter1(mContext, onAddPicClickListener1);
        adapter1.setList(selectList1);
        adapter1.setSelectMax(6);
        recyclerView1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new GridImageAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only mediaType 1, which the existing comment marks as image preview, opens a
                // preview. Any other type does nothing on tap.
                if (selectList1.size() > 0) {
                    LocalMedia media = selectList1.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList1);
                            break;
                    }
                }
            }
        });
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(manager2);
        adapter2 = new GridImageAdapter2(mContext, onAddPicClickListener2);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(6);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new GridImageAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList2.size() > 0) {
                    LocalMedia media = selectList2.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList2);
                            break;
                    }
                }
            }
        });
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView3.setLayoutManager(manager3);
        adapter3 = new GridImageAdapter3(mContext, onAddPicClickListener3);
        adapter3.setList(selectList3);
        adapter3.setSelectMax(6);
        recyclerView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new GridImageAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList3.size() > 0) {
                    LocalMedia media = selectList3.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList3);
                            break;
                    }
                }
            }
        });
        FullyGridLayoutManager manager4 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView4.setLayoutManager(manager4);
        adapter4 = new GridImageAdapter4(mContext, onAddPicClickListener4);
        adapter4.setList(selectList4);
        adapter4.setSelectMax(6);
        recyclerView4.setAdapter(adapter4);
        adapter4.setOnItemClickListener(new GridImageAdapter4.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList4.size() > 0) {
                    LocalMedia media = selectList4.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList4);
                            break;
                    }
                }
            }
        });
        FullyGridLayoutManager manager5 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView5.setLayoutManager(manager5);
        adapter5 = new GridImageAdapter5(mContext, onAddPicClickListener5);
        adapter5.setList(selectList5);
        adapter5.setSelectMax(6);
        recyclerView5.setAdapter(adapter5);
        adapter5.setOnItemClickListener(new GridImageAdapter5.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList5.size() > 0) {
                    LocalMedia media = selectList5.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList5);
                            break;
                    }
                }
            }
        });
        FullyGridLayoutManager manager6 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView6.setLayoutManager(manager6);
        adapter6 = new GridImageAdapter6(mContext, onAddPicClickListener6);
        adapter6.setList(selectList6);
        adapter6.setSelectMax(6);
        recyclerView6.setAdapter(adapter6);
        adapter6.setOnItemClickListener(new GridImageAdapter6.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList6.size() > 0) {
                    LocalMedia media = selectList6.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList6);
                            break;
                    }
                }
            }
        });
    }

    /**
     * If getPermission returns true, the gallery opens at once for group 1. Otherwise
     * askPermissionSuc with request code 1 repeats these steps.
     */
    private GridImageAdapter1.onAddPicClickListener onAddPicClickListener1 = new GridImageAdapter1.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission(mActivity, OPEN_CAMERA, 1)) {
                witchCamera = 111;
                maxNum = 6 - selectList1.size();
                toGallery();
            }
        }
    };

    private GridImageAdapter2.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter2.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Groups 2 to 6 use the same pattern, with permission codes 2 to 6 mapping to request
            // codes 222 to 666.
            if (getPermission(mActivity, OPEN_CAMERA, 2)) {
                witchCamera = 222;
                maxNum = 6 - selectList2.size();
                toGallery();
            }

        }
    };

    private GridImageAdapter3.onAddPicClickListener onAddPicClickListener3 = new GridImageAdapter3.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission(mActivity, OPEN_CAMERA, 3)) {
                witchCamera = 333;
                maxNum = 6 - selectList3.size();
                toGallery();
            }

        }
    };

    private GridImageAdapter4.onAddPicClickListener onAddPicClickListener4 = new GridImageAdapter4.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission(mActivity, OPEN_CAMERA, 4)) {
                witchCamera = 444;
                maxNum = 6 - selectList4.size();
                toGallery();
            }

        }
    };

    private GridImageAdapter5.onAddPicClickListener onAddPicClickListener5 = new GridImageAdapter5.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission(mActivity, OPEN_CAMERA, 5)) {
                witchCamera = 555;
                maxNum = 6 - selectList5.size();
                toGallery();
            }

        }
    };

    private GridImageAdapter6.onAddPicClickListener onAddPicClickListener6 = new GridImageAdapter6.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // witchCamera and maxNum are shared fields, so they are reassigned right before every
            // toGallery call, as the last group does here.
            if (getPermission(mActivity, OPEN_CAMERA, 6)) {
                witchCamera = 666;
                maxNum = 6 - selectList6.size();
                toGallery();
            }

        }
    };


}
