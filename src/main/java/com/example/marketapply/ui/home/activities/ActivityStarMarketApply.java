/*
 * Drives the star-rated market application form. It loads any stored application of applyType 3
 * and fills the text inputs and four image grids from it, then lets the user save a partial draft
 * or submit a complete one. The inputs and the four selectList lists are copied into string
 * fields, and submitData sends those fields to RetrofitManager.starMarketApply together with
 * applyStatus (0 save, 1 submit), applyType, userId and applyId. Images come from PictureSelector:
 * an add-picture listener sets witchCamera and maxNum and opens the gallery, and onActivityResult
 * routes the result back to the matching list by request code 111, 222, 333 or 444. initAdapter
 * must run before getSaveData, because the reply handler initData writes into the adapters.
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
import com.example.marketapply.utils.KeyBoardUtil;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.FormatUtil;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
 * 星级市场申请
 */
public class ActivityStarMarketApply extends BaseAppCompatActivity {
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;   //市场证照复印件并加盖公章
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;   //星级农贸市场申请表
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;   //申请报告
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;   //疫情管控创文创卫图片
    /**
     * Text description that goes with the recyclerView4 images. checkedSubmitData requires it;
     * checkedSaveData takes it only when it is non-empty.
     */
    @BindView(R.id.et_epidemic_healthdesc)
    EditText et_epidemic_healthdesc;
    /**
     * Save button. initViews makes it visible, and a click sets applyStatus to 0 and runs the
     * lenient checkedSaveData instead of the full checks.
     */
    @BindView(R.id.tv_right_but)
    TextView tv_right_but;

    @BindView(R.id.tv_apply_unit)
    EditText tv_apply_unit;                  //申请单位
    @BindView(R.id.tv_apply_name)
    EditText tv_apply_name;                  //项目名称
    @BindView(R.id.tv_detail_address)
    EditText tv_detail_address;              //详细地址
    @BindView(R.id.tv_legal_name)
    EditText tv_legal_name;                  //法人姓名
    @BindView(R.id.tv_legal_phone)
    EditText tv_legal_phone;                  //法人电话
    @BindView(R.id.tv_charge_name)
    EditText tv_charge_name;                  //项目负责人姓名
    @BindView(R.id.tv_charge_phone)
    EditText tv_charge_phone;                  //项目负责人电话
    @BindView(R.id.tv_builder_area)
    EditText tv_builder_area;                  //建筑面积
    @BindView(R.id.et_manage_num)
    EditText et_manage_num;                  //管理人员人数
    @BindView(R.id.et_radiation_area)
    EditText et_radiation_area;                  //辐射半径（公里）
    @BindView(R.id.et_service_num)
    EditText et_service_num;                  //服务人口
    @BindView(R.id.tv_business_num)
    EditText tv_business_num;                  //商户户数
    @BindView(R.id.tv_credit_code)
    EditText tv_credit_code;                  //统一社会信用代码
    @BindView(R.id.tv_market_function)
    EditText tv_market_function;                  //市场服务主要功能
    @BindView(R.id.tv_operate_area)
    EditText tv_operate_area;                  //经营范围
    /**
     * Only showSearchMenu (one of five fixed labels) and initData (a stored value) write this
     * field, so it is empty until one of them has run.
     */
    @BindView(R.id.tv_build_type)
    TextView tv_build_type;                  //建筑型式
    /**
     * Filled by the time picker's confirm callback in yyyy-MM-dd form, or by initData with the
     * stored opening time.
     */
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;                  //开业时间
    /**
     * The change listener set in initViews shows a toast that names the new checked state.
     */
    @BindView(R.id.cb_is_checked)
    CheckBox cb_is_checked;

    @BindView(R.id.title_content)
    TextView title_content;

    /**
     * Each adapter is created in initAdapter and given the same list object as its selectList,
     * with a maximum of 6 items.
     */
    private GridImageAdapter1 adapter1;                           //市场证照复印件并加盖公章
    private GridImageAdapter2 adapter2;                           //星级农贸市场申请表
    private GridImageAdapter3 adapter3;                           //申请报告
    private GridImageAdapter4 adapter4;                              //疫情管控创文创卫图片

    /**
     * Shared by the adapters, onActivityResult, initData and both check methods. Each list is
     * changed in place and then passed to setList again before notifyDataSetChanged. Items from
     * the picker carry local paths, while items rebuilt by initData carry the stored string in
     * both path and compress path.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();    //市场证照复印件并加盖公章
    private List<LocalMedia> selectList2 = new ArrayList<>();    //星级农贸市场申请表
    private List<LocalMedia> selectList3 = new ArrayList<>();    //申请报告
    private List<LocalMedia> selectList4 = new ArrayList<>();    //疫情管控创文创卫图片

    private boolean isLoad = false;
    /**
     * Set to true by checkedSaveData when any input or image list is non-empty; it decides whether
     * a draft request is sent.
     */
    private boolean isSave = false;

    /**
     * Built once in initTimePicker and shown when the open-time row is clicked.
     */
    private TimePickerView startTimePicker;      //开业时间
    private OptionsPickerView pvOptions;
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Storage and camera permissions, requested together before the gallery opens. The picker's
     * isCamera(true) option also lets the user take a photo there.
     */
    String[] OPEN_CAMERA = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Request values. Each string is filled from its input by a check method or from stored data
     * by initData, and submitData sends all of them as they stand. Every one starts as an empty
     * string.
     */
    private String companyName = "";                       //申请单位
    private String projectName = "";                       //项目名称
    private String projectAddr = "";                       //项目地址
    private String legalName = "";                         //法人姓名
    private String legalPhone = "";                        //法人电话
    private String headName = "";                          //项目负责人姓名
    private String headPhone = "";                         //项目负责人电话
    private String structureArea = "";                     //建筑面积
    private String openingTime = "";                       //开业时间
    private String radiationRadius = "";                   //辐射半径
    private String serviceNumber = "";                     //服务人口
    private String managerNumber = "";                     //管理人数

    private String buildingTypes = "";                     //建筑类型
    private String businessScope = "";                     //经营范围
    private String households = "";                        //商户户数
    private String mainService = "";                       //主要服务
    private String creditCode = "";
    /**
     * The four image fields hold comma-joined lists. A submit fills them with the values TianYi
     * returns; a save fills them with the local compress paths.
     */
    private String businessLicense = "";                   //营业执照图片
    private String applicationForm = "";                   //申请表
    private String applicationReport = "";                 //申请报告
    private String epidemicHealthDesc = "";                //疫情/健康描述
    private String epidemicHealth = "";                    //疫情/健康图片

    /**
     * onViewClicked sets this before running a check. submitData sends it, and onNext reads it
     * again to choose the success toast.
     */
    private int applyStatus = 0;                             //申请状态 0 暂存、1 提交
    /**
     * Also passed to getSaveData to load the stored record of this type.
     */
    private int applyType = 3;                               //业务类型
    /**
     * Read from SharePreUtils in initViews and sent with every save or submit.
     */
    private int userId = 0;                                  //用户ID
    /**
     * Stays 0 until getSaveData returns a record. It then holds that record's id, which every
     * later save or submit sends.
     */
    private int applyId = 0;                                 //记录ID

    /**
     * Checked last in checkedSubmitData; when it is false, submission stops with a toast.
     */
    private boolean isKnow = true;

    /**
     * Request code that toGallery passes to forResult. In onActivityResult, 111, 222, 333 and 444
     * map to selectList1 to selectList4.
     */
    private int witchCamera = 111;
    /**
     * Room left in the target grid, recomputed before each gallery opening as 6 minus the list
     * size. For example, with 4 images already in the list, maxNum becomes 2.
     */
    private int maxNum = 6;        //最大选择图片数量

    /**
     * When getPermission returns true, the gallery opens at once. Otherwise the grant arrives
     * later in askPermissionSuc with request code 1, which repeats these same steps, so the codes
     * 1 to 4 used here must match the cases there.
     */
    private GridImageAdapter1.onAddPicClickListener onAddPicClickListener1 = new GridImageAdapter1.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission(mActivity, OPEN_CAMERA, 1)) {
                witchCamera = 111;
                // Limits the picker to the room left in grid 1 out of 6 slots.
                maxNum = 6 - selectList1.size();
                toGallery();
            }
        }
    };

    /**
     * Grid 2 version of the listener above: permission request code 2, gallery request code 222,
     * room measured against selectList2.
     */
    private GridImageAdapter2.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter2.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission(mActivity, OPEN_CAMERA, 2)) {
                witchCamera = 222;
                maxNum = 6 - selectList2.size();
                toGallery();
            }
        }
    };

    /**
     * Grid 3 version: permission request code 3, gallery request code 333, room measured against
     * selectList3.
     */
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

    /**
     * Grid 4 version: permission request code 4, gallery request code 444, room measured against
     * selectList4.
     */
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

    /**
     * Overrides the base-class setup hook. Order matters here: initAdapter must create adapter1 to
     * adapter4 before getSaveData's reply reaches initData, which calls setList on them.
     */
    @Override
    public void initViews() {
        title_content.setText("星级市场申请");
        tv_right_but.setVisibility(View.VISIBLE);
        // User id read from shared preferences and sent as userId with each request.
        userId = SharePreUtils.getIntUserInfo(mContext, "user_id");
        cb_is_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUitl.showInfo("选中");
                } else {
                    ToastUitl.showInfo("未选中");
                }
            }
        });

        //初始化开业时间选择
        initTimePicker();

        //初始化图片选择
        initAdapter();

        // 获取接口数据
        getSaveData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_market_apply;
    }

    /**
     * 提交数据
     */
    public void submitData() {
        // Sends every request field to starMarketApply. The caller must fill the fields and show
        // the loading dialog first; onNext dismisses that dialog.
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5,1);
        retrofitManager.setContext(mContext);
        // The call runs on RxSchedulers.defaultSchedulers and is bound to ActivityEvent.DESTROY,
        // so the subscriber stops getting events once the activity is destroyed.
        retrofitManager.starMarketApply(companyName,projectName,projectAddr,
                legalName,legalPhone,headName,headPhone,
                structureArea,openingTime,radiationRadius,serviceNumber,
                managerNumber,buildingTypes,businessScope,
                households,mainService,creditCode,businessLicense,
                applicationForm,applicationReport,
                epidemicHealthDesc,epidemicHealth,
                applyStatus,applyType,userId,applyId)
            .compose(RxSchedulers.<SubmitDataBean>defaultSchedulers())
            .compose(this.<SubmitDataBean>bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new Subscriber<SubmitDataBean>() {
                @Override
                public void onCompleted() {

                }

                // The failure is only printed to the stack trace.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(final SubmitDataBean submitDataBean) {
                    LogU.e("--submitData--:" + submitDataBean.toString());
                    LoadingDialog.cancelDialogForLoading();
                    // String.valueOf lets the comparison work whatever type getCode returns. Only
                    // "200" counts as success; any other code shows the server's message and keeps
                    // the screen open.
                    if ("200".equals(String.valueOf(submitDataBean.getCode()))) {
                        // onViewClicked set applyStatus before the check ran, so it picks the save
                        // or the submit toast here.
                        if(applyStatus==0)
                        {
                            ToastUitl.showSuccess("保存成功！");
                        }
                        if(applyStatus==1){
                            ToastUitl.showSuccess("提交成功！");
                        }
                       // The screen closes after any successful save or submit.
                       finish();
                    } else {
                        ToastUitl.showInfo(submitDataBean.getMsg());
                    }

                }
            });
    }

    /**
     * 校验提交信息
     */
    private void checkedSubmitData() {
        //申请单位
        String strUnit = tv_apply_unit.getText().toString().trim();
        // Fields are checked in screen order. The first empty one shows a toast and returns, so
        // earlier fields are already copied into their request strings and later ones are left as
        // they were.
        if (strUnit.equals("")) {
            ToastUitl.showInfo("请填写申请单位");
            return;
        } else {
            companyName = strUnit;
        }

        //项目名称
        String strName = tv_apply_name.getText().toString().trim();
        if (strName.equals("")) {
            ToastUitl.showInfo("请填写项目名称");
            return;
        } else {
            projectName = strName;
        }

        //项目地址
        String strAddress = tv_detail_address.getText().toString().trim();
        if (strAddress.equals("")) {
            ToastUitl.showInfo("请填写项目地址");
            return;
        } else {
            projectAddr = strAddress;
        }
        //法人姓名
        String strLegal = tv_legal_name.getText().toString().trim();
        if (strLegal.equals("")) {
            ToastUitl.showInfo("请填写法人姓名");
            return;
        } else {
            legalName = strLegal;
        }

        //法人电话
        String strPhone = tv_legal_phone.getText().toString().trim();
        if (strPhone.equals("")) {
            ToastUitl.showInfo("请填写法人联系电话");
            return;
        } else {
            // A non-empty phone number must also pass FormatUtil.isMobileNO before it is stored in
            // legalPhone.
            if (!FormatUtil.isMobileNO(strPhone)) {
                ToastUitl.showInfo("请输入正确的电话号码~");
                return;
            } else {
                legalPhone = strPhone;
            }
        }

        //项目负责人姓名
        String strChargeName = tv_charge_name.getText().toString().trim();
        if (strChargeName.equals("")) {
            ToastUitl.showInfo("请填写负责人姓名");
            return;
        } else {
            headName = strChargeName;
        }

        //项目负责人电话
        String strChargePhone = tv_charge_phone.getText().toString().trim();
        if (strChargePhone.equals("")) {
            ToastUitl.showInfo("请填写负责人电话");
            return;
        } else {
            // The person-in-charge phone gets the same isMobileNO check as the legal
            // representative's phone.
            if (!FormatUtil.isMobileNO(strChargePhone)) {
                ToastUitl.showInfo("请输入正确的电话号码~");
                return;
            } else {
                headPhone = strChargePhone;
            }

        }

        //建筑面积
        String strBuilderArea = tv_builder_area.getText().toString().trim();
        if (strBuilderArea.equals("")) {
            ToastUitl.showInfo("请填写建筑面积(㎡)");
            return;
        } else {
            structureArea = strBuilderArea;
        }

        //开业时间
        String strOpenTime = tv_open_time.getText().toString().trim();
        // tv_open_time is a TextView, so it stays empty until the picker confirms a date or stored
        // data loads.
        if (strOpenTime.equals("")) {
            ToastUitl.showInfo("请填写开业时间");
            return;
        } else {
            openingTime = strOpenTime;
        }

        //辐射半径
        String strRaduisSize = et_radiation_area.getText().toString().trim();
        if (strRaduisSize.equals("")) {
            ToastUitl.showInfo("请填写辐射半径(公里)");
            return;
        } else {
            radiationRadius = strRaduisSize;
        }

        //服务人口
        String strServiceSize = et_service_num.getText().toString().trim();
        if (strServiceSize.equals("")) {
            ToastUitl.showInfo("请填写服务人口");
            return;
        } else {
            serviceNumber = strServiceSize;
        }

        //管理人数
        String strManagerSize = et_manage_num.getText().toString().trim();
        if (strManagerSize.equals("")) {
            ToastUitl.showInfo("请填写管理人员人数");
            return;
        } else {
            managerNumber = strManagerSize;
        }

        //建筑型式
        String strBuildType = tv_build_type.getText().toString().trim();
        // The building type is a TextView filled only by showSearchMenu or initData, so the toast
        // asks the user to choose rather than type.
        if (strBuildType.equals("")) {
            ToastUitl.showInfo("请选择建筑型式");
            return;
        } else {
            buildingTypes = strBuildType;
        }

        //经营范围
        String strScope = tv_operate_area.getText().toString().trim();
        if (strScope.equals("")) {
            ToastUitl.showInfo("请填写经营范围");
            return;
        } else {
            businessScope = strScope;
        }

        //商户户数
        String strHouseholds = tv_business_num.getText().toString().trim();
        if (strHouseholds.equals("")) {
            ToastUitl.showInfo("请填写商户户数");
            return;
        } else {
            households = strHouseholds;
        }

        //主要服务
        String strService = tv_market_function.getText().toString().trim();
        if (strService.equals("")) {
            ToastUitl.showInfo("请填写主要服务功能");
            return;
        } else {
            mainService = strService;
        }

        //信用代码
        String strCreditCode = tv_credit_code.getText().toString().trim();
        if (strCreditCode.equals("")) {
            ToastUitl.showInfo("请填写统一社会信用代码");
            return;
        } else {
            creditCode = strCreditCode;
        }

        //营业执照
        String Images = "";
        // Each compress path goes to a new TYYClient("Scale"), and the value TianYi returns is
        // appended after a comma; substring(1) then drops the leading comma. For two images
        // returning a and b, the string goes from ",a,b" to "a,b".
        if (selectList1.size() > 0) {
            for (int i = 0; i < selectList1.size(); i++) {
                // Items rebuilt by initData carry the stored string as their compress path, so
                // those entries also pass through TianYi.
                String localPath = selectList1.get(i).getCompressPath();
                // A new client is built for each image, and TianYi is called synchronously inside
                // this click handling, before submitData starts.
                TYYClient client = new TYYClient("Scale");
                Images += "," + client.TianYi(new File(localPath));
            }
            Images = Images.substring(1, Images.length());
            businessLicense = Images;
        } else {
            // An empty grid stops submission; all four image groups must hold at least one item.
            ToastUitl.showInfo("市场证照复印件并加盖公章");
            return;
        }

        //申请表
        String appImages = "";
        if (selectList2.size() > 0) {
            for (int i = 0; i < selectList2.size(); i++) {
                String localPath = selectList2.get(i).getCompressPath();
                TYYClient client = new TYYClient("Scale");
                appImages += "," + client.TianYi(new File(localPath));
            }
            appImages = appImages.substring(1, appImages.length());
            applicationForm = appImages;
        } else {
            ToastUitl.showInfo("请上传星级农贸市场申请表");
            return;
        }

        //申请报告
        String reportImages = "";
        if (selectList3.size() > 0) {
            for (int i = 0; i < selectList3.size(); i++) {
                String localPath = selectList3.get(i).getCompressPath();
                TYYClient client = new TYYClient("Scale");
                reportImages += "," + client.TianYi(new File(localPath));
            }
            reportImages = reportImages.substring(1, reportImages.length());
            applicationReport = reportImages;
        } else {
            ToastUitl.showInfo("请上传申请报告");
            return;
        }

        //疫情/健康
        String strDesc = et_epidemic_healthdesc.getText().toString().trim();
        // Unlike on save, the description is required here.
        if (strDesc.equals("")) {
            ToastUitl.showInfo("请填写创文创卫文字");
            return;
        } else {
            epidemicHealthDesc = strDesc;
        }

        //疫情/健康图片
        String epidemicHealthPath = "";
        if (selectList4.size() > 0) {
            for (int i = 0; i < selectList4.size(); i++) {
                String localPath = selectList4.get(i).getCompressPath();
                TYYClient client = new TYYClient("Scale");
                epidemicHealthPath += "," + client.TianYi(new File(localPath));
            }
            epidemicHealthPath = epidemicHealthPath.substring(1, epidemicHealthPath.length());
            epidemicHealth = epidemicHealthPath;
        } else {
            ToastUitl.showInfo("请填写疫情管控，创文创卫图片");
            return;
        }

        // Reached only when every field and image group above passed.
        if (!isKnow) {
            ToastUitl.showInfo("请勾选我已阅知申报内容");
            return;
        }

        // Shown here and dismissed in submitData's onNext.
        LoadingDialog.showCustomerLoading(mActivity);
        submitData();
    }

    /**
     * 获取接口数据
     */
    public void getSaveData() {
        // Asks the server for the stored application of applyType. On code 200, the record id
        // becomes applyId and initData fills the form.
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5,1);
        retrofitManager.setContext(mContext);
        retrofitManager.getSaveData(applyType)
                .compose(RxSchedulers.<SaveNewMarketBean>defaultSchedulers())
                .compose(this.<SaveNewMarketBean>bindUntilEvent(ActivityEvent.DESTROY))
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
                        // Any other code shows the server message and leaves the form as it is.
                        if ("200".equals(String.valueOf(saveNewMarketBean.getCode()))) {
                            // applyId is set before initData runs; a record id of 0 therefore
                            // leaves applyId at 0, and initData then returns early.
                            applyId = saveNewMarketBean.getData().getId();
                            initData(saveNewMarketBean.getData());
                        } else {
                            ToastUitl.showInfo(saveNewMarketBean.getMsg());
                        }

                    }
                });
    }

    /**
     * 获取初始化的填写信息
     *
     * @param datas
     */
    private void initData(SaveNewMarketBean.DataBean datas) {
        // A record id of 0 is treated as no stored record, and nothing is filled.
        if (datas.getId() == 0) {
            return;
        }

        //申请单位
        if (!TextUtils.isEmpty(datas.getCompanyName())) {
            // Each text value is copied only when it is non-empty, into both the request string
            // and the input. A later save without edits therefore resends it.
            companyName = datas.getCompanyName();
            tv_apply_unit.setText("" + companyName);
        }

        //项目名称
        if (!TextUtils.isEmpty(datas.getProjectName())) {
            projectName = datas.getProjectName();
            tv_apply_name.setText("" + projectName);
        }

        //项目地址
        if (!TextUtils.isEmpty(datas.getProjectAddr())) {
            projectAddr = datas.getProjectAddr();
            tv_detail_address.setText("" + projectAddr);
        }

        //法人姓名
        if (!TextUtils.isEmpty(datas.getLegalName().toString())) {
            // These getters are turned into text with toString before the empty check and before
            // display.
            legalName = datas.getLegalName().toString();
            tv_legal_name.setText("" + legalName);
        }

        //法人电话
        if (!TextUtils.isEmpty(datas.getLegalPhone().toString())) {
            legalPhone = datas.getLegalPhone().toString();
            tv_legal_phone.setText("" + legalPhone);
        }

        //项目负责人姓名
        if (!TextUtils.isEmpty(datas.getHeadName())) {
            headName = datas.getHeadName();
            tv_charge_name.setText("" + headName);
        }

        //项目负责人电话
        if (!TextUtils.isEmpty(datas.getHeadPhone())) {
            headPhone = datas.getHeadPhone();
            tv_charge_phone.setText("" + headPhone);
        }

        //建筑面积
        if (!TextUtils.isEmpty(datas.getStructureArea())) {
            structureArea = datas.getStructureArea();
            tv_builder_area.setText("" + structureArea);
        }

        //开业时间
        if (!TextUtils.isEmpty(datas.getOpeningTime().toString())) {
            openingTime = datas.getOpeningTime().toString();
            tv_open_time.setText("" + openingTime);
        }

        //辐射半径
        if (!TextUtils.isEmpty(datas.getRadiationRadius())) {
            radiationRadius = datas.getRadiationRadius();
            et_radiation_area.setText("" + radiationRadius);
        }

        //服务人口
        if (!TextUtils.isEmpty(datas.getServiceNumber())) {
            serviceNumber = datas.getServiceNumber();
            et_service_num.setText("" + serviceNumber);
        }

        //管理人数
        if (!TextUtils.isEmpty(datas.getManagerNumber().toString())) {
            managerNumber = datas.getManagerNumber().toString();
            et_manage_num.setText("" + managerNumber);
        }

        //建筑型式
        if (!TextUtils.isEmpty(datas.getBuildingTypes())) {
            buildingTypes = datas.getBuildingTypes();
            tv_build_type.setText("" + buildingTypes);
        }

        //经营范围
        if (!TextUtils.isEmpty(datas.getBusinessScope())) {
            businessScope = datas.getBusinessScope();
            tv_operate_area.setText("" + businessScope);
        }

        //商户户数
        if (!TextUtils.isEmpty(datas.getHouseholds().toString())) {
            households = datas.getHouseholds().toString();
            tv_business_num.setText("" + households);
        }

        //主要服务
        if (!TextUtils.isEmpty(datas.getMainService())) {
            mainService = datas.getMainService();
            tv_market_function.setText("" + mainService);
        }

        //社会信用代码
        if (!TextUtils.isEmpty(datas.getCreditCode().toString())) {
            creditCode = datas.getCreditCode().toString();
            tv_credit_code.setText("" + creditCode);
        }

        //营业执照图片
        if (!TextUtils.isEmpty(datas.getBusinessLicense())) {
            // Stored images come back as one comma-joined string and are split into one LocalMedia
            // per entry. Each gets it as path and compress path. Order follows the stored string.
            List<String> images = (List<String>) Arrays.asList((datas.getBusinessLicense().split(",")));
            for (int i = 0; i < images.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(images.get(i));
                localMedia.setCompressPath(images.get(i));
                // Entries are appended to whatever selectList1 already holds rather than replacing
                // it.
                selectList1.add(localMedia);
            }
            // setList receives the same list object, and notifyDataSetChanged redraws the grid.
            adapter1.setList(selectList1);
            adapter1.notifyDataSetChanged();
        }

        //申请表图片
        if (!TextUtils.isEmpty(datas.getApplicationForm())) {
            // Same split as for the licence images. For example, "x.jpg,y.jpg" gives two
            // LocalMedia items, each with path and compress path set to one name.
            List<String> images = (List<String>) Arrays.asList((datas.getApplicationForm().split(",")));
            for (int i = 0; i < images.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(images.get(i));
                localMedia.setCompressPath(images.get(i));
                selectList2.add(localMedia);
            }
            adapter2.setList(selectList2);
            adapter2.notifyDataSetChanged();
        }

        //申请报告图片
        if (!TextUtils.isEmpty(datas.getApplicationReport().toString())) {
            // The stored report value is turned into text and split on commas in the same way.
            List<String> images = (List<String>) Arrays.asList((datas.getApplicationReport().toString().split(",")));
            for (int i = 0; i < images.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(images.get(i));
                localMedia.setCompressPath(images.get(i));
                selectList3.add(localMedia);
            }
            adapter3.setList(selectList3);
            adapter3.notifyDataSetChanged();
        }

        // 疫情/健康信息
        if (!TextUtils.isEmpty(datas.getEpidemicHealthDesc().toString())) {
            // Fills both the request string and the description input.
            epidemicHealthDesc = datas.getEpidemicHealthDesc().toString();
            et_epidemic_healthdesc.setText("" + epidemicHealthDesc);
        }

        // 疫情/健康信息
        if (!TextUtils.isEmpty(datas.getEpidemicHealth().toString())) {
            // Same split-and-append as the other groups, feeding grid 4.
            List<String> images = Arrays.asList(datas.getEpidemicHealth().toString().split(","));
            for (int i = 0; i < images.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(images.get(i));
                localMedia.setCompressPath(images.get(i));
                selectList4.add(localMedia);
            }
            adapter4.setList(selectList4);
            adapter4.notifyDataSetChanged();
        }

    }

    /**
     * One handler covers back, save, submit, the open-time row and the building-type row.
     * NoDoubleClickUtils drops a click it counts as a repeat before any branch runs.
     */
    @OnClick({R.id.iv_back_but, R.id.tv_right_but, R.id.tv_submit_but, R.id.ll_open_time, R.id.ll_build_type})
    public void onViewClicked(View view) {
        // 防止重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.tv_right_but://保存
                // applyStatus must be set before the check, because submitData's request and its
                // success toast both read it.
                applyStatus = 0;
                //校验保存数据
                checkedSaveData();
                break;
            case R.id.tv_submit_but://提交
                // Submit uses applyStatus 1 and the strict checks, which stop at the first missing
                // field.
                applyStatus = 1;
                //校验提交数据
                checkedSubmitData();
                break;

            case R.id.ll_open_time://开业时间
                // The soft keyboard is hidden before the date picker shows, so it does not cover
                // the picker.
                KeyBoardUtil.hideSoftInput(tv_open_time.getContext(), tv_open_time);
                startTimePicker.show();
                break;
            // Opens the building-type chooser.
            case R.id.ll_build_type:
                showSearchMenu();
                break;
        }
    }

    /**
     * Bottom dialog with five rows. Each row writes its fixed building-type label into
     * tv_build_type and dismisses the dialog, and both check methods later send that label as
     * buildingTypes.
     */
    private void showSearchMenu() {

        // Declared final so the row listeners can dismiss it.
        final Dialog dialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        View view = View.inflate(mActivity, R.layout.search_diolag_menu, null);
        LinearLayout ll_checked1 = (LinearLayout) view.findViewById(R.id.ll_checked1);
        LinearLayout ll_checked2 = (LinearLayout) view.findViewById(R.id.ll_checked2);
        LinearLayout ll_checked3 = (LinearLayout) view.findViewById(R.id.ll_checked3);
        LinearLayout ll_checked4 = (LinearLayout) view.findViewById(R.id.ll_checked4);
        LinearLayout ll_checked5 = (LinearLayout) view.findViewById(R.id.ll_checked5);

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

        // A tap outside closes the dialog and leaves tv_build_type unchanged.
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        // 设置弹窗位置
        Window dialogWindow = dialog.getWindow();
        // Full width and content height, pinned to the bottom with the AnimBottom window
        // animation.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialog.show();

    }

    /**
     * 校验保存数据
     */
    private void checkedSaveData() {

        //申请单位
        String strUnit = tv_apply_unit.getText().toString().trim();
        // Nothing is required here. Each non-empty input is copied and sets isSave, while an empty
        // input leaves its request string as it was; that string may still hold a value from
        // initData or an earlier attempt.
        if (!strUnit.equals("")) {
            companyName = strUnit;
            isSave = true;
        }

        //项目名称
        String strName = tv_apply_name.getText().toString().trim();
        if (!strName.equals("")) {
            projectName = strName;
            isSave = true;
        }

        //项目地址
        String strAddress = tv_detail_address.getText().toString().trim();
        if (!strAddress.equals("")) {
            projectAddr = strAddress;
            isSave = true;
        }
        //法人姓名
        String strLegal = tv_legal_name.getText().toString().trim();
        if (!strLegal.equals("")) {
            legalName = strLegal;
            isSave = true;
        }

        //法人电话
        String strPhone = tv_legal_phone.getText().toString().trim();
        // Phones are stored on save without the isMobileNO check used on submit.
        if (!strPhone.equals("")) {
            legalPhone = strPhone;
            isSave = true;
        }

        //项目负责人姓名
        String strChargeName = tv_charge_name.getText().toString().trim();
        if (!strChargeName.equals("")) {
            headName = strChargeName;
            isSave = true;
        }

        //项目负责人电话
        String strChargePhone = tv_charge_phone.getText().toString().trim();
        if (!strChargePhone.equals("")) {
            headPhone = strChargePhone;
            isSave = true;
        }

        //建筑面积
        String strBuilderArea = tv_builder_area.getText().toString().trim();
        if (!strBuilderArea.equals("")) {
            structureArea = strBuilderArea;
            isSave = true;
        }

        //开业时间
        String strOpenTime = tv_open_time.getText().toString().trim();
        if (!strOpenTime.equals("")) {
            openingTime = strOpenTime;
            isSave = true;
        }

        //辐射半径
        String strRaduisSize = et_radiation_area.getText().toString().trim();
        if (!strRaduisSize.equals("")) {
            radiationRadius = strRaduisSize;
            isSave = true;
        }

        //服务人口
        String strServiceSize = et_service_num.getText().toString().trim();
        if (!strServiceSize.equals("")) {
            serviceNumber = strServiceSize;
            isSave = true;
        }

        //管理人数
        String strManagerSize = et_manage_num.getText().toString().trim();
        if (!strManagerSize.equals("")) {
            managerNumber = strManagerSize;
            isSave = true;
        }

        //建筑型式
        String strBuildType = tv_build_type.getText().toString().trim();
        if (!strBuildType.equals("")) {
            buildingTypes = strBuildType;
            isSave = true;
        }

        //经营范围
        String strScope = tv_operate_area.getText().toString().trim();
        if (!strScope.equals("")) {
            businessScope = strScope;
            isSave = true;
        }

        //商户户数
        String strHouseholds = tv_business_num.getText().toString().trim();
        if (!strHouseholds.equals("")) {
            households = strHouseholds;
            isSave = true;
        }

        //主要服务
        String strService = tv_market_function.getText().toString().trim();
        if (!strService.equals("")) {
            mainService = strService;
            isSave = true;
        }

        //信用代码
        String strCreditCode = tv_credit_code.getText().toString().trim();
        if (!strCreditCode.equals("")) {
            creditCode = strCreditCode;
            isSave = true;
        }

        //营业执照
        String Images = "";
        // Images are joined from their compress paths without TianYi. For example, paths p1 and p2
        // give ",p1,p2" and then "p1,p2".
        if (selectList1.size() > 0) {
            for (int i = 0; i < selectList1.size(); i++) {
                String localPath = selectList1.get(i).getCompressPath();
                Images += "," + localPath;
            }
            Images = Images.substring(1, Images.length());
            businessLicense = Images;
            isSave = true;
        }

        //申请表
        String appImages = "";
        if (selectList2.size() > 0) {
            for (int i = 0; i < selectList2.size(); i++) {
                String localPath = selectList2.get(i).getCompressPath();
                appImages += "," + localPath;
            }
            appImages = appImages.substring(1, appImages.length());
            applicationForm = appImages;
            isSave = true;
        }

        //申请报告
        String reportImages = "";
        if (selectList3.size() > 0) {
            for (int i = 0; i < selectList3.size(); i++) {
                String localPath = selectList3.get(i).getCompressPath();
                reportImages += "," + localPath;
            }
            reportImages = reportImages.substring(1, reportImages.length());
            applicationReport = reportImages;
            isSave = true;
        }

        //疫情/健康
        String strDesc = et_epidemic_healthdesc.getText().toString().trim();
        if (!strDesc.equals("")) {
            epidemicHealthDesc = strDesc;
            isSave = true;
        }

        //疫情/健康图片
        String epidemicHealthPath = "";
        if (selectList4.size() > 0) {
            for (int i = 0; i < selectList4.size(); i++) {
                String localPath = selectList4.get(i).getCompressPath();
                epidemicHealthPath += "," + localPath;
            }
            epidemicHealthPath = epidemicHealthPath.substring(1, epidemicHealthPath.length());
            epidemicHealth = epidemicHealthPath;
            isSave = true;
        }

        // A request goes out only if isSave is true; otherwise a toast asks the user to fill in
        // something.
        if (isSave) {
            LoadingDialog.showCustomerLoading(mActivity);
            submitData();
        } else {
            ToastUitl.showInfo("请填写信息");
            return;
        }


    }


    /**
     * Picker results return with the request code toGallery took from witchCamera. The chosen
     * media are appended to the matching list, which is set on its adapter again and redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick (any result other than RESULT_OK) changes nothing.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = null;

            // Request codes other than 111, 222, 333 and 444 pass through without effect.
            switch (requestCode) {
                case 111:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList1.add(selectList.get(i));
                    }
                    adapter1.setList(selectList1);
                    adapter1.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList1.toString());
                    break;

                case 222:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList2.add(selectList.get(i));
                    }
                    adapter2.setList(selectList2);
                    adapter2.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList2.toString());
                    break;

                case 333:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList3.add(selectList.get(i));
                    }
                    adapter3.setList(selectList3);
                    adapter3.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList3.toString());
                    break;

                case 444:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList4.add(selectList.get(i));
                    }
                    adapter4.setList(selectList4);
                    adapter4.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList4.toString());
                    break;


            }
        }
    }

    /**
     * 打开相册
     */
    private void toGallery() {
        // Opens the image picker with the current maxNum and witchCamera, so the caller must set
        // both first. Compression is on for images of 800 KB or more, and the check methods read
        // getCompressPath from the returned items.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .minimumCompressSize(800)// 小于多少kb的图片不压缩
                .isGif(false)// 是否显示gif图片
                .selectionMedia(null)// 是否传入已选图片
                .forResult(witchCamera);
    }

    /**
     * Overrides the base-class permission callback. Request codes 1 to 4 match those the
     * add-picture listeners pass to getPermission, and each case repeats that listener's steps for
     * its grid.
     */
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
        }
    }

    /**
     * 开业时间
     */
    private void initTimePicker() {
        // The start of the range is the current time, so dates before today cannot be chosen.
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so the 0 here is the first month of that year.
        endDate.set(2099, 0, 1, 0, 0);
        // Only year, month and day wheels are shown. On confirm, the date is formatted as
        // yyyy-MM-dd and written to tv_open_time, where both check methods read it.
        startTimePicker = new TimePickerBuilder(this, (date, v) -> {
            String StartTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
            tv_open_time.setText(StartTime);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText("时间选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.GRAY)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Sets up four identical 3-column grids, each adapter bound to its own selectList and
     * add-picture listener with a maximum of 6.
     */
    private void initAdapter() {
        //市场证照复印件并加盖公章
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView1.setLayoutManager(manager);
        adapter1 = new GridImageAdapter1(mContext, onAddPicClickListener1);
        adapter1.setList(selectList1);
        // Matches the 6 the add-picture listeners use to compute maxNum.
        adapter1.setSelectMax(6);
        recyclerView1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new GridImageAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tapped item is previewed with the whole list, starting at its position, only
                // when pictureToVideo returns 1 for its type; other types do nothing.
                if (selectList1.size() > 0) {
                    LocalMedia media = selectList1.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList1);
                            break;
                    }
                }
            }
        });

        //星级农贸市场申请表
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(manager1);
        adapter2 = new GridImageAdapter2(mContext, onAddPicClickListener2);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(6);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new GridImageAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Same preview rule for grid 2, over selectList2.
                if (selectList2.size() > 0) {
                    LocalMedia media = selectList2.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList2);
                            break;
                    }
                }
            }
        });

        //申请报告
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView3.setLayoutManager(manager2);
        adapter3 = new GridImageAdapter3(mContext, onAddPicClickListener3);
        adapter3.setList(selectList3);
        adapter3.setSelectMax(6);
        recyclerView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new GridImageAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Same preview rule for grid 3, over selectList3.
                if (selectList3.size() > 0) {
                    LocalMedia media = selectList3.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList3);
                            break;
                    }
                }
            }
        });

        //疫情管控创文创卫图片
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView4.setLayoutManager(manager3);
        adapter4 = new GridImageAdapter4(mContext, onAddPicClickListener4);
        adapter4.setList(selectList4);
        adapter4.setSelectMax(6);
        recyclerView4.setAdapter(adapter4);
        adapter4.setOnItemClickListener(new GridImageAdapter4.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Same preview rule for grid 4, over selectList4.
                if (selectList4.size() > 0) {
                    LocalMedia media = selectList4.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList4);
                            break;
                    }
                }
            }
        });
    }


}
