/*
 * Runs a form for a market upgrade or new build/rebuild application. The user fills text fields,
 * picks build type, project nature and market type from bottom dialogs, and attaches up to six
 * images in each of six grids through PictureSelector. On start it loads a saved draft from the
 * server and fills the form and grids from it. Save copies whatever is filled in and sends it with
 * applyStatus 0. Submit checks every field, image group and the read checkbox in turn, passes each
 * image through TYYClient, and sends with applyStatus 1. Both paths fill the same private request
 * fields, end in submitData, and close the screen on a 200 response.
 */
package com.example.marketapply.ui.home.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import rx.Observable;
import rx.Subscriber;

/**
 * Request values are kept in private fields rather than read from the views at send time.
 * checkedSaveData, checkedSubmitData and initData write those fields, and submitData reads all of
 * them in a single call.
 */
public class ActivityNewMarketApply extends BaseAppCompatActivity {

    @BindView(R.id.title_content)
    TextView title_content;
    @BindView(R.id.tv_right_but)
    TextView tv_right_but;

    //是否已阅读申报内容 checkbox
    @BindView(R.id.cb_is_checked)
    CheckBox cb_is_checked;
    //申请单位
    @BindView(R.id.tv_apply_unit)
    EditText tv_apply_unit;
    //项目名称
    @BindView(R.id.tv_apply_name)
    EditText tv_apply_name;
    //详细地址
    @BindView(R.id.tv_detail_address)
    EditText tv_detail_address;
    //负责人姓名
    @BindView(R.id.tv_charge_name)
    EditText tv_charge_name;
    //负责人电话
    @BindView(R.id.tv_charge_phone)
    EditText tv_charge_phone;
    //占地面积
    @BindView(R.id.tv_market_area)
    EditText tv_market_area;
    //建筑面积
    @BindView(R.id.tv_builder_area)
    EditText tv_builder_area;
    //使用年限
    @BindView(R.id.et_use_year)
    EditText et_use_year;
    //建筑形式
    @BindView(R.id.tv_build_type)
    TextView tv_build_type;
    //辐射半径
    @BindView(R.id.et_radiation_area)
    EditText et_radiation_area;
    //服务人数
    @BindView(R.id.et_service_num)
    EditText et_service_num;
    //市场类型
    @BindView(R.id.tv_market_type)
    TextView tv_market_type;
    //项目性质
    @BindView(R.id.tv_case_quality)
    TextView tv_case_quality;
    //工程预算
    @BindView(R.id.tv_funding_budget)
    EditText tv_funding_budget;
    //经营范围
    @BindView(R.id.tv_operate_area)
    EditText tv_operate_area;
    //资金筹集情况
    @BindView(R.id.tv_funding_state)
    EditText tv_funding_state;
    //主要服务功能
    @BindView(R.id.tv_market_function)
    EditText tv_market_function;
    //市场效果图
    @BindView(R.id.recycler1)
    RecyclerView recyclerView1;
    //申请表
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    //市场营业执照
    @BindView(R.id.recycler3)
    RecyclerView recyclerView3;
    //租赁合同加盖公章
    @BindView(R.id.recycler4)
    RecyclerView recyclerView4;
    //市场基本情况加盖公章
    @BindView(R.id.recycler5)
    RecyclerView recyclerView5;
    //工程预算资金来源情况加盖公章
    @BindView(R.id.recycler6)
    RecyclerView recyclerView6;

    /**
     * Each adapter is paired with the selectList of the same number, and that list is the only
     * store for its grid. Gallery picks, items rebuilt in initData, and the comma-joined strings
     * built on save or submit all go through it. The six pairs are, in order: effect picture,
     * application form, business license, lease contract, market info and funding sources.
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

    private boolean isLoad = false;
    /**
     * checkedSaveData sets isSave to true when at least one field or image group has content. In
     * this class it is only ever assigned true, never reset.
     */
    private boolean isSave = false;


    //权限
    String[] OPEN_CAMERA = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * These are the values submitData sends, and all start empty. Save, submit and initData
     * replace a value only with non-empty input. On save, an empty box therefore keeps any earlier
     * or loaded value.
     */
    private String companyName = "";//申请单位
    private String projectName = "";//项目名称
    private String projectAddr = "";//项目地址
    private String headName = "";//负责人姓名
    private String headPhone = "";//负责人电话
    private String floorArea = "";//占地面积
    private String structureArea = "";//建筑面积
    private String useYear = "";//使用年限
    private String buildingTypes = "";//建筑类别 --建筑形式
    /**
     * Numeric market type sent to the server. The values 0, 1 and 2 match the three labels used by
     * showSearchMenu3 and initData. Only those two methods set it; it is never parsed from the
     * tv_market_type text, and it defaults to 0.
     */
    private int marketType = 0;//市场类别
    private String radiationRadius = "";//辐射半径
    private String serviceNumber = "";//服务人口
    private String projectNature = "";//项目性质
    private String projectBudget = "";//工程预算
    private String businessScope = "";//经营范围
    private String fundRaising = "";//资金筹集情况
    private String mainService = "";//主要服务功能
    /**
     * Each image field holds comma-joined entries, one per item in the matching selectList. The
     * save path joins compress paths, and the submit path joins the values TianYi returns.
     */
    private String effectPicture = "";//市场效果图

    private String applicationForm = "";//申请表
    private String businessLicense = "";//市场营业执照
    private String leaseContract = "";//租赁合同加盖公章
    private String marketInfo = "";//市场基本情况加盖公章
    private String fundingSources = "";//工程预算资金来源情况加盖公章
    /**
     * onViewClicked sets this before any checks run. submitData's onNext reads it again to choose
     * between the saved and submitted success toasts.
     */
    private int applyStatus = 0;//0暂未提交 1已提交
    private int applyType = 1;//申请类型
    private int userId = 0;//用户id
    /**
     * Holds the id of the loaded draft and is sent with every later save or submit. It stays 0
     * when getSaveData errors or returns a non-200 code.
     */
    private int applyId = 0;//申请id，读取已保存数据时赋值
    /**
     * Mirrors the read-confirmation checkbox and starts true. Only checkedSubmitData checks it, so
     * saving goes ahead whatever its state.
     */
    private boolean isKnow = true;
    /**
     * 页面点击事件
     */
    public void onViewClicked(View view) {
        // 防止快速重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but://返回
                finish();
                break;
            case R.id.ll_build_type://建筑形式
                showSearchMenu();
                break;
            case R.id.ll_case_quality://项目性质
                showSearchMenu2();
                break;
            case R.id.ll_market_type://市场类型
                showSearchMenu3();
                break;
            case R.id.tv_submit_but://提交
                // applyStatus is set before validation, so it changes even when checkedSubmitData
                // stops at a missing field. The next save or submit click sets it again before
                // anything is sent.
                applyStatus = 1;
                checkedSubmitData();
                break;
            case R.id.tv_right_but://保存
                applyStatus = 0;
                checkedSaveData();
                break;
        }
    }

    @Override
    protected void askPermissionSuc(int requestCode) {
        super.askPermissionSuc(requestCode);
        switch (requestCode) {
            case 1:
                witchCamera = 111;
                // maxNum is the room left in a grid of six. With 2 images already in selectList1,
                // the gallery allows 4 more.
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

    /**
     * witchCamera and maxNum carry the target grid and its remaining room from a listener or
     * askPermissionSuc into toGallery. Both must be set before each toGallery call. witchCamera
     * becomes the request code that onActivityResult switches on.
     */
    private int witchCamera = 111;
    private int maxNum = 6;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> list;
            switch (requestCode) {
                case 111://市场效果图
                    // New picks are added to the existing list, not swapped in, because toGallery
                    // opens with no preselected media. For example, 3 items plus 2 picks gives 5.
                    // setList and notifyDataSetChanged then redraw the grid.
                    list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        selectList1.add(list.get(i));
                    }
                    adapter1.setList(selectList1);
                    adapter1.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList1.toString());

                    break;
                case 222://申请表
                    // Same append for the application form grid, into selectList2.
                    list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        selectList2.add(list.get(i));
                    }
                    adapter2.setList(selectList2);
                    adapter2.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList2.toString());

                    break;
                case 333://市场营业执照
                    // Same append for the business license grid, into selectList3.
                    list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        selectList3.add(list.get(i));
                    }
                    adapter3.setList(selectList3);
                    adapter3.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList3.toString());

                    break;
                case 444://租赁合同加盖公章
                    // Same append for the lease contract grid, into selectList4.
                    list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        selectList4.add(list.get(i));
                    }
                    adapter4.setList(selectList4);
                    adapter4.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList4.toString());

                    break;
                case 555://市场基本情况加盖公章
                    // Same append for the market info grid, into selectList5.
                    list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        selectList5.add(list.get(i));
                    }
                    adapter5.setList(selectList5);
                    adapter5.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList5.toString());

                    break;
                case 666://工程预算资金来源情况加盖公章
                    // Same append for the funding sources grid, into selectList6.
                    list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        selectList6.add(list.get(i));
                    }
                    adapter6.setList(selectList6);
                    adapter6.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList6.toString());

                    break;
            }

        }
    }


    private void initAdapter() {
        // All six grids are set up alike: a three-column FullyGridLayoutManager, an adapter bound
        // to its own selectList and add-picture listener, a cap of 6 through setSelectMax, and a
        // tap handler for previews. Each grid needs its own layout manager, because a RecyclerView
        // layout manager can be attached to only one RecyclerView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView1.setLayoutManager(manager);
        // The adapter gets selectList1 itself. Later code adds to that same list and calls setList
        // again before notifying.
        adapter1 = new GridImageAdapter1(mContext, onAddPicClickListener1);
        adapter1.setList(selectList1);
        adapter1.setSelectMax(6);
        recyclerView1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new GridImageAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap opens PictureSelector's external preview over the whole list, starting at
                // the tapped position. Only media type 1 from pictureToVideo opens it; other types
                // do nothing. The size check skips the lookup when the list is empty.
                if (selectList1.size() > 0) {
                    LocalMedia media = selectList1.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList1);
                            break;
                    }
                }
            }
        });
        //申请表
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(manager2);
        // Application form grid: same setup, wired to selectList2 and onAddPicClickListener2.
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
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList2);
                            break;
                    }
                }
            }
        });
        //市场营业执照
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView3.setLayoutManager(manager3);
        // Business license grid: same setup, wired to selectList3 and onAddPicClickListener3.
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
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList3);
                            break;
                    }
                }
            }
        });
        //租赁合同加盖公章
        FullyGridLayoutManager manager4 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView4.setLayoutManager(manager4);
        // Lease contract grid: same setup, wired to selectList4 and onAddPicClickListener4.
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
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList4);
                            break;
                    }
                }
            }
        });
        //市场基本情况加盖公章
        FullyGridLayoutManager manager5 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView5.setLayoutManager(manager5);
        // Market info grid: same setup, wired to selectList5 and onAddPicClickListener5.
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
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList5);
                            break;
                    }
                }
            }
        });
        //工程预算资金来源情况加盖公章
        FullyGridLayoutManager manager6 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView6.setLayoutManager(manager6);
        // Funding sources grid: same setup, wired to selectList6 and onAddPicClickListener6.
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
                            PictureSelector.create(mActivity).externalPicturePreview(position, selectList6);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 市场效果图
     */
    private GridImageAdapter1.onAddPicClickListener onAddPicClickListener1 = new GridImageAdapter1.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Storage and camera permissions are requested with code 1. When getPermission returns
            // true, the gallery opens at once with request code 111. askPermissionSuc handles code
            // 1 with the same setup.
            if (getPermission(mActivity, OPEN_CAMERA, 1)) {
                witchCamera = 111;
                maxNum = 6 - selectList1.size();
                toGallery();
            }
        }
    };
    /**
     * 申请表
     */
    private GridImageAdapter2.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter2.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Permission code 2 and gallery request code 222, for selectList2.
            if (getPermission(mActivity, OPEN_CAMERA, 2)) {
                witchCamera = 222;
                maxNum = 6 - selectList2.size();
                toGallery();
            }
        }
    };
    /**
     * 市场营业执照
     */
    private GridImageAdapter3.onAddPicClickListener onAddPicClickListener3 = new GridImageAdapter3.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Permission code 3 and gallery request code 333, for selectList3.
            if (getPermission(mActivity, OPEN_CAMERA, 3)) {
                witchCamera = 333;
                maxNum = 6 - selectList3.size();
                toGallery();
            }
        }
    };
    /**
     * 租赁合同加盖公章
     */
    private GridImageAdapter4.onAddPicClickListener onAddPicClickListener4 = new GridImageAdapter4.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Permission code 4 and gallery request code 444, for selectList4.
            if (getPermission(mActivity, OPEN_CAMERA, 4)) {
                witchCamera = 444;
                maxNum = 6 - selectList4.size();
                toGallery();
            }
        }
    };
    /**
     * 市场基本情况加盖公章
     */
    private GridImageAdapter5.onAddPicClickListener onAddPicClickListener5 = new GridImageAdapter5.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Permission code 5 and gallery request code 555, for selectList5.
            if (getPermission(mActivity, OPEN_CAMERA, 5)) {
                witchCamera = 555;
                maxNum = 6 - selectList5.size();
                toGallery();
            }
        }
    };
    /**
     * 工程预算资金来源情况加盖公章
     */
    private GridImageAdapter6.onAddPicClickListener onAddPicClickListener6 = new GridImageAdapter6.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Permission code 6 and gallery request code 666, for selectList6.
            if (getPermission(mActivity, OPEN_CAMERA, 6)) {
                witchCamera = 666;
                maxNum = 6 - selectList6.size();
                toGallery();
            }
        }
    };

    private void toGallery() {
        // Opens the PictureSelector gallery for images only, in multiple-select mode with a camera
        // button. witchCamera is the request code that comes back to onActivityResult, and maxNum
        // caps the selection. Compression is turned on; both the save and submit paths read
        // getCompressPath from every item.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .minimumCompressSize(800)// 小于800kb的图片不压缩
                .isGif(false)// 是否显示gif图片
                .selectionMedia(null)// 是否传入已选图片
                .forResult(witchCamera);//结果回调onActivityResult code
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_market_apply;
    }

    @Override
    public void initViews() {
        title_content.setText("市场提升、新建(改建)申请");
        // The right-hand title button is the save action handled in onViewClicked.
        tv_right_but.setVisibility(View.VISIBLE);

        userId = SharePreUtils.getIntUserInfo(mContext, "user_id");
        // Keeps isKnow in step with the checkbox. isKnow starts true and changes only when the box
        // is toggled.
        cb_is_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {//选中
                    isKnow = true;
                } else {
                    isKnow = false;
                }

            }
        });
        initAdapter();

        getSaveData();

    }

    /**
     * Sends every request field in one call for both save and submit; applyStatus tells the two
     * apart. The call runs on RxSchedulers' default schedulers and is unsubscribed when the
     * activity is destroyed, so callbacks never reach a destroyed screen. Both onNext and onError
     * close the loading dialog that the caller opened.
     */
    public void submitData() {

        RetrofitManager rm = RetrofitManager.getInstance(5, 1);
        rm.setContext(mContext);
        Observable<SubmitDataBean> ob = rm.marketApply(companyName, projectName, projectAddr, headName,
                headPhone, floorArea, structureArea, useYear, buildingTypes, marketType, radiationRadius,
                serviceNumber, projectNature, projectBudget, businessScope, fundRaising, mainService, effectPicture,
                applicationForm, businessLicense, leaseContract, marketInfo, fundingSources,
                applyStatus, applyType, userId, applyId);
        ob.compose(RxSchedulers.<SubmitDataBean>defaultSchedulers())
                .compose(this.<SubmitDataBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<SubmitDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onNext(final SubmitDataBean submitDataBean) {
                        LogU.e("--submitData--:" + submitDataBean.toString());

                        //提交后的逻辑
                        LoadingDialog.cancelDialogForLoading();
                        // The code is compared as text through String.valueOf, so 200 matches
                        // whether getCode returns a number or a string. On success the screen
                        // closes. Any other code shows the server message and leaves the form open
                        // for another try.
                        if ("200".equals(String.valueOf(submitDataBean.getCode()))) {
                            if (applyStatus == 0) {
                                ToastUitl.showSuccess("保存成功！");
                            }
                            if (applyStatus == 1) {
                                ToastUitl.showSuccess("提交成功！");
                            }
                            finish();
                        } else {
                            ToastUitl.showInfo(submitDataBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks fields in screen order and stops at the first empty one with a toast naming it. At
     * that point only the fields before it have been copied into the request fields. Every text
     * field, every image group and the confirmation flag must pass before the loading dialog opens
     * and submitData runs.
     */
    private void checkedSubmitData() {
        //申请单位
        String 申请单位 = tv_apply_unit.getText().toString().trim();
        if (申请单位.equals("")) {
            ToastUitl.showInfo("请填写申请单位");
            return;
        } else {
            companyName = 申请单位;
        }
        //项目名称
        String 项目名称 = tv_apply_name.getText().toString().trim();
        if (项目名称.equals("")) {
            ToastUitl.showInfo("请填写项目名称");
            return;
        } else {
            projectName = 项目名称;
        }
        //详细地址
        String 详细地址 = tv_detail_address.getText().toString().trim();
        if (详细地址.equals("")) {
            ToastUitl.showInfo("请填写详细地址");
            return;
        } else {
            projectAddr = 详细地址;
        }
        String 联系人姓名 = tv_charge_name.getText().toString().trim();
        if (联系人姓名.equals("")) {
            ToastUitl.showInfo("请填写联系人姓名");
            return;
        } else {
            headName = 联系人姓名;
        }
        String 联系人电话 = tv_charge_phone.getText().toString().trim();
        // The phone number must be non-empty and also pass FormatUtil.isMobileNO. headPhone is
        // assigned only after both checks pass.
        if (联系人电话.equals("")) {
            ToastUitl.showInfo("请填写联系人电话");
            return;
        }else {
            if (!FormatUtil.isMobileNO(联系人电话)) {
                ToastUitl.showInfo("请输入正确的电话号码~");
                return;
            }
        }
        headPhone = 联系人电话;
        //占地面积
        String 占地面积 = tv_market_area.getText().toString().trim();
        if (占地面积.equals("")) {
            ToastUitl.showInfo("请填写占地面积");
            return;
        } else {
            floorArea = 占地面积;
        }
        //建筑面积
        String 建筑面积 = tv_builder_area.getText().toString().trim();
        if (建筑面积.equals("")) {
            ToastUitl.showInfo("请填写建筑面积");
            return;
        } else {
            structureArea = 建筑面积;
        }
        //使用年限
        String 使用年限 = et_use_year.getText().toString().trim();
        if (使用年限.equals("")) {
            ToastUitl.showInfo("请填写使用年限(年)");
            return;
        } else {
            useYear = 使用年限;
        }
        //建筑形式
        String 建筑形式 = tv_build_type.getText().toString().trim();
        if (建筑形式.equals("")) {
            ToastUitl.showInfo("请选择建筑形式");
            return;
        } else {
            buildingTypes = 建筑形式;
        }
        //市场类型
        String 市场类型 = tv_market_type.getText().toString().trim();
        // Only the presence of a label is checked here. The numeric marketType that gets sent
        // comes from showSearchMenu3 or initData.
        if (市场类型.equals("")) {
            ToastUitl.showInfo("请选择市场类型");
            return;
        }
        //辐射半径
        String 辐射半径 = et_radiation_area.getText().toString().trim();
        if (辐射半径.equals("")) {
            ToastUitl.showInfo("请填写辐射半径");
            return;
        } else {
            radiationRadius = 辐射半径;
        }
        //服务人数
        String 服务人数 = et_service_num.getText().toString().trim();
        if (服务人数.equals("")) {
            ToastUitl.showInfo("请填写服务人口");
            return;
        } else {
            serviceNumber = 服务人数;
        }
        //项目性质
        String 项目性质 = tv_case_quality.getText().toString().trim();
        if (项目性质.equals("")) {
            ToastUitl.showInfo("请填写项目性质");
            return;
        } else {
            projectNature = 项目性质;
        }
        //工程预算
        String 工程预算 = tv_funding_budget.getText().toString().trim();
        if (工程预算.equals("")) {
            ToastUitl.showInfo("请填写工程预算");
            return;
        } else {
            projectBudget = 工程预算;
        }
        //经营范围
        String 经营范围 = tv_operate_area.getText().toString().trim();
        if (经营范围.equals("")) {
            ToastUitl.showInfo("请填写经营范围");
            return;
        } else {
            businessScope = 经营范围;
        }
        //资金筹集情况
        String 资金筹集情况 = tv_funding_state.getText().toString().trim();
        if (资金筹集情况.equals("")) {
            ToastUitl.showInfo("请填写资金筹集情况");
            return;
        } else {
            fundRaising = 资金筹集情况;
        }
        //主要服务功能
        String 主要服务功能 = tv_market_function.getText().toString().trim();
        if (主要服务功能.equals("")) {
            ToastUitl.showInfo("请填写主要服务功能");
            return;
        } else {
            mainService = 主要服务功能;
        }
        //市场效果图
        if (selectList1.size() > 0) {
            String presentationMarketQr = "";
            for (int i = 0; i < selectList1.size(); i++) {
                // TianYi is called inline, once per item, inside the click handling, before
                // submitData starts.
                presentationMarketQr += "," + new TYYClient("Scale").TianYi(new File(selectList1.get(i).getCompressPath()));

            }
            effectPicture = presentationMarketQr.substring(1, presentationMarketQr.length());

        } else {
            ToastUitl.showInfo("请上传市场效果图");
            return;
        }

        //申请表
        if (selectList2.size() > 0) {
            String presentationMarketQr = "";
            for (int i = 0; i < selectList2.size(); i++) {
                presentationMarketQr += "," + new TYYClient("Scale").TianYi(new File(selectList2.get(i).getCompressPath()));

            }
            applicationForm = presentationMarketQr.substring(1, presentationMarketQr.length());
        } else {
            ToastUitl.showInfo("请上传申请表");
            return;
        }

        //市场营业执照
        if (selectList3.size() > 0) {
            String presentationMarketQr = "";
            for (int i = 0; i < selectList3.size(); i++) {
                presentationMarketQr += "," + new TYYClient("Scale").TianYi(new File(selectList3.get(i).getCompressPath()));

            }
            businessLicense = presentationMarketQr.substring(1, presentationMarketQr.length());

        } else {
            ToastUitl.showInfo("请上传市场营业执照");
            return;
        }

        //租赁合同加盖公章
        if (selectList4.size() > 0) {
            String presentationMarketQr = "";
            for (int i = 0; i < selectList4.size(); i++) {
                presentationMarketQr += "," + new TYYClient("Scale").TianYi(new File(selectList4.get(i).getCompressPath()));

            }

            leaseContract = presentationMarketQr.substring(1, presentationMarketQr.length());

        } else {
            ToastUitl.showInfo("请上传租赁合同加盖公章");
            return;
        }
        //市场基本情况加盖公章
        if (selectList5.size() > 0) {
            String presentationMarketQr = "";
            for (int i = 0; i < selectList5.size(); i++) {
                presentationMarketQr += "," + new TYYClient("Scale").TianYi(new File(selectList5.get(i).getCompressPath()));

            }

            marketInfo = presentationMarketQr.substring(1, presentationMarketQr.length());

        } else {
            ToastUitl.showInfo("请上传市场基本情况加盖公章");
            return;
        }

        //工程预算资金来源情况加盖公章
        if (selectList6.size() > 0) {
            String presentationMarketQr = "";
            for (int i = 0; i < selectList6.size(); i++) {
                presentationMarketQr += "," + new TYYClient("Scale").TianYi(new File(selectList6.get(i).getCompressPath()));

            }
            fundingSources = presentationMarketQr.substring(1, presentationMarketQr.length());

        } else {
            ToastUitl.showInfo("请上传工程预算资金来源情况加盖公章");
            return;
        }

        // The read-confirmation check comes after all image conversions. If it fails, the
        // conversions have already run, and their results stay in the image fields.
        if (!isKnow) {
            ToastUitl.showInfo("请勾选我已阅知申报内容");
            return;
        }

        // submitData's onNext or onError closes this dialog.
        LoadingDialog.showCustomerLoading(mActivity);
        submitData();

    }


    /**
     * Fetches the saved draft with argument 1. On a 200 code it records the draft id in applyId,
     * then initData fills the form. onError only prints the stack trace.
     */
    public void getSaveData() {
        RetrofitManager rm = RetrofitManager.getInstance(5, 1);
        rm.setContext(mContext);

        rm.getSaveData(1).compose(RxSchedulers.<SaveNewMarketBean>defaultSchedulers())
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
                        if ("200".equals(String.valueOf(saveNewMarketBean.getCode()))) {
                            // applyId is stored before initData checks the id, so a draft with id
                            // 0 leaves applyId at 0 and the form empty.
                            applyId = saveNewMarketBean.getData().getId();
                            initData(saveNewMarketBean.getData());
                        } else {
                            ToastUitl.showInfo(saveNewMarketBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Copies a loaded draft into both the request fields and the visible inputs. An id of 0 means
     * there is no draft, and the method returns before touching anything. Each text value is
     * applied only when non-empty, so a blank value from the server keeps the empty default.
     */
    private void initData(SaveNewMarketBean.DataBean dataBean) {

        if (dataBean.getId() == 0) {
            return;
        }

        if (!TextUtils.isEmpty(dataBean.getCompanyName())) {
            //申请单位
            companyName = dataBean.getCompanyName();
            tv_apply_unit.setText("" + companyName);
        }
        if (!TextUtils.isEmpty(dataBean.getProjectName())) {
            //项目名称
            projectName = dataBean.getProjectName();
            tv_apply_name.setText("" + projectName);
        }
        if (!TextUtils.isEmpty(dataBean.getProjectAddr())) {
            //详细地址
            projectAddr = dataBean.getProjectAddr();
            tv_detail_address.setText("" + projectAddr);
        }
        if (!TextUtils.isEmpty(dataBean.getHeadName())) {
            // 联系人姓名
            headName = dataBean.getHeadName();
            tv_charge_name.setText("" + headName);
        }
        if (!TextUtils.isEmpty(dataBean.getHeadPhone())) {
            // 联系人电话
            headPhone = dataBean.getHeadPhone();
            tv_charge_phone.setText("" + headPhone);
        }
        if (!TextUtils.isEmpty(dataBean.getFloorArea())) {
            // 占地面积
            floorArea = dataBean.getFloorArea();
            tv_market_area.setText("" + floorArea);
        }
        // Several getters here are read through toString before the empty check, unlike the plain
        // string getters above.
        if (!TextUtils.isEmpty(dataBean.getStructureArea().toString())) {
            // 建筑面积
            structureArea = dataBean.getStructureArea().toString();
            tv_builder_area.setText("" + structureArea);
        }
        if (!TextUtils.isEmpty(dataBean.getUseYear().toString())) {
            // 使用年限
            useYear = dataBean.getUseYear().toString();
            et_use_year.setText("" + useYear);
        }
        if (!TextUtils.isEmpty(dataBean.getBuildingTypes().toString())) {
            // 建筑类别 --建筑形式
            buildingTypes = dataBean.getBuildingTypes().toString();
            tv_build_type.setText("" + buildingTypes);
        }

        //市场类型
        if (dataBean.getMarketType() == 0) {
            // The three codes map to the same labels that showSearchMenu3 sets. Any other code
            // leaves both marketType and the label unchanged.
            this.marketType = 0;
            tv_market_type.setText("农贸市场");
        }
        if (dataBean.getMarketType() == 1) {
            this.marketType = 1;
            tv_market_type.setText("专业市场");
        }
        if (dataBean.getMarketType() == 2) {
            this.marketType = 2;
            tv_market_type.setText("商贸市场");
        }


        if (!TextUtils.isEmpty(dataBean.getRadiationRadius().toString())) {
            // 辐射半径
            radiationRadius = dataBean.getRadiationRadius().toString();
            et_radiation_area.setText("" + radiationRadius);
        }
        if (!TextUtils.isEmpty(dataBean.getServiceNumber().toString())) {
            // 服务人口
            serviceNumber = dataBean.getServiceNumber().toString();
            et_service_num.setText("" + serviceNumber);
        }
        if (!TextUtils.isEmpty(dataBean.getProjectNature().toString())) {
            // 项目性质
            projectNature = dataBean.getProjectNature().toString();
            tv_case_quality.setText("" + projectNature);
        }
        if (!TextUtils.isEmpty(dataBean.getProjectBudget().toString())) {
            // 工程预算
            projectBudget = dataBean.getProjectBudget().toString();

            tv_funding_budget.setText("" + projectBudget);
        }
        if (!TextUtils.isEmpty(dataBean.getBusinessScope())) {
            // 经营范围
            businessScope = dataBean.getBusinessScope();
            tv_operate_area.setText("" + businessScope);
        }
        if (!TextUtils.isEmpty(dataBean.getFundRaising().toString())) {
            //资金筹集情况
            fundRaising = dataBean.getFundRaising().toString();

            tv_funding_state.setText("" + fundRaising);
        }
        if (!TextUtils.isEmpty(dataBean.getMainService())) {
            //主要服务功能
            mainService = dataBean.getMainService();
            tv_market_function.setText("" + mainService);
        }

        // photoList is reused for each group. Each group's items are appended to its selectList
        // after any items already there.
        List<String> photoList = null;

        // 市场效果图
        if (!TextUtils.isEmpty(dataBean.getEffectPicture().toString())) {
            // Stored image values are split on commas, the same separator that the save and submit
            // paths join with. For example, "x,y" yields two LocalMedia items, each with its entry as
            // path and compress path.
            photoList = Arrays.asList(dataBean.getEffectPicture().toString().split(","));

            for (int i = 0; i < photoList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(photoList.get(i));
                localMedia.setCompressPath(photoList.get(i));
                selectList1.add(localMedia);
            }
            adapter1.setList(selectList1);
            adapter1.notifyDataSetChanged();
        }


        // 申请表
        if (!TextUtils.isEmpty(dataBean.getApplicationForm())) {
            // Application form entries are rebuilt the same way into selectList2.
            photoList = Arrays.asList(dataBean.getApplicationForm().split(","));
            for (int i = 0; i < photoList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(photoList.get(i));
                localMedia.setCompressPath(photoList.get(i));
                selectList2.add(localMedia);
            }
            adapter2.setList(selectList2);
            adapter2.notifyDataSetChanged();
        }

        // 市场营业执照
        if (!TextUtils.isEmpty(dataBean.getBusinessLicense())) {
            // Business license entries are rebuilt into selectList3.
            photoList = Arrays.asList(dataBean.getBusinessLicense().split(","));

            for (int i = 0; i < photoList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(photoList.get(i));
                localMedia.setCompressPath(photoList.get(i));
                selectList3.add(localMedia);
            }
            adapter3.setList(selectList3);
            adapter3.notifyDataSetChanged();
        }


        // 租赁合同加盖公章
        if (!TextUtils.isEmpty(dataBean.getLeaseContract().toString())) {
            // Lease contract entries are rebuilt into selectList4.
            photoList = Arrays.asList(dataBean.getLeaseContract().toString().split(","));
            for (int i = 0; i < photoList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(photoList.get(i));
                localMedia.setCompressPath(photoList.get(i));
                selectList4.add(localMedia);
            }
            adapter4.setList(selectList4);
            adapter4.notifyDataSetChanged();
        }

        // 市场基本情况加盖公章
        if (!TextUtils.isEmpty(dataBean.getMarketInfo().toString())) {
            // Market info entries are rebuilt into selectList5.
            photoList = Arrays.asList(dataBean.getMarketInfo().split(","));

            for (int i = 0; i < photoList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(photoList.get(i));
                localMedia.setCompressPath(photoList.get(i));
                selectList5.add(localMedia);
            }
            adapter5.setList(selectList5);
            adapter5.notifyDataSetChanged();
        }

        // 工程预算资金来源情况加盖公章
        if (!TextUtils.isEmpty(dataBean.getFundingSources().toString())) {
            // Funding sources entries are rebuilt into selectList6. This is the last group, so the
            // grids refresh one at a time, not in a single pass.
            photoList = Arrays.asList(dataBean.getFundingSources().split(","));

            for (int i = 0; i < photoList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(photoList.get(i));
                localMedia.setCompressPath(photoList.get(i));
                selectList6.add(localMedia);
            }
            adapter6.setList(selectList6);
            adapter6.notifyDataSetChanged();
        }


    }


    /**
     * Shows a full-width bottom dialog with five build types. Each choice writes its label into
     * tv_build_type and closes the dialog. Only the label is set here; checkedSaveData and
     * checkedSubmitData later copy it into buildingTypes.
     */
    private void showSearchMenu() {
        final Dialog dialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        View view = View.inflate(mActivity, R.layout.search_diolag_menu, null);
        LinearLayout ll_teach = (LinearLayout) view.findViewById(R.id.ll_checked1);
        LinearLayout ll_class = (LinearLayout) view.findViewById(R.id.ll_checked2);
        LinearLayout ll_class1 = (LinearLayout) view.findViewById(R.id.ll_checked3);
        LinearLayout ll_class2 = (LinearLayout) view.findViewById(R.id.ll_checked4);
        LinearLayout ll_class3 = (LinearLayout) view.findViewById(R.id.ll_checked5);
        ll_teach.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_build_type.setText("封闭大棚式");
                dialog.dismiss();
            }
        });
        ll_class.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_build_type.setText("商住楼宇式");
                dialog.dismiss();
            }
        });
        ll_class1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_build_type.setText("地下空间");
                dialog.dismiss();
            }
        });
        ll_class2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_build_type.setText("厂房");
                dialog.dismiss();
            }
        });
        ll_class3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_build_type.setText("仓库");
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // A tap outside the dialog closes it and keeps the current choice.
        dialog.setCanceledOnTouchOutside(true);
        //获得窗体对象
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The window is set up after setContentView and before show. It pins the sheet to the
        // bottom at full width, with the AnimBottom animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
    }

    /**
     * Two-choice bottom dialog for project nature, new build or rebuild. The chosen label text is
     * what projectNature later sends.
     */
    private void showSearchMenu2() {
        final Dialog dialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        View view = View.inflate(mActivity, R.layout.search_diolag2_menu, null);
        LinearLayout ll_teach = (LinearLayout) view.findViewById(R.id.ll_checked1);
        LinearLayout ll_class = (LinearLayout) view.findViewById(R.id.ll_checked2);
        ll_teach.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_case_quality.setText("新建");
                dialog.dismiss();
            }
        });
        ll_class.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_case_quality.setText("改建");
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //获得窗体对象
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
    }

    /**
     * Three-choice bottom dialog for market type. Unlike the other menus, it also sets marketType
     * to 0, 1 or 2 in the order shown, because the request sends the number, not the label.
     */
    private void showSearchMenu3() {
        final Dialog dialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        View view = View.inflate(mActivity, R.layout.search_diolag3_menu, null);
        LinearLayout ll_teach = (LinearLayout) view.findViewById(R.id.ll_checked1);
        LinearLayout ll_class = (LinearLayout) view.findViewById(R.id.ll_checked2);
        LinearLayout ll_class1 = (LinearLayout) view.findViewById(R.id.ll_checked3);
        ll_teach.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_market_type.setText("农贸市场");
                marketType = 0;
                dialog.dismiss();
            }
        });
        ll_class.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_market_type.setText("专业市场");
                marketType = 1;
                dialog.dismiss();
            }
        });
        ll_class1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_market_type.setText("商贸市场");
                marketType = 2;
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //获得窗体对象
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
    }

    /**
     * Builds a partial draft. Each non-empty field is copied and sets isSave; empty ones are
     * skipped with no message and keep whatever value the field already held. Image groups are
     * joined from compress paths as they stand, without TianYi. The request goes out only when
     * isSave is true; otherwise a prompt asks the user to fill something in.
     */
    private void checkedSaveData() {
        //申请单位
        String 申请单位 = tv_apply_unit.getText().toString().trim();
        if (!申请单位.equals("")) {
            companyName = 申请单位;
            isSave = true;
        }
        //项目名称
        String 项目名称 = tv_apply_name.getText().toString().trim();
        if (!项目名称.equals("")) {
            projectName = 项目名称;
            isSave = true;
        }
        //详细地址
        String 详细地址 = tv_detail_address.getText().toString().trim();
        if (!详细地址.equals("")) {
            projectAddr = 详细地址;
            isSave = true;
        }
        String 联系人姓名 = tv_charge_name.getText().toString().trim();
        if (!联系人姓名.equals("")) {
            headName = 联系人姓名;
            isSave = true;
        }
        String 联系人电话 = tv_charge_phone.getText().toString().trim();
        if (!联系人电话.equals("")) {
            headPhone = 联系人电话;
            isSave = true;
        }
        //占地面积
        String 占地面积 = tv_market_area.getText().toString().trim();
        if (!占地面积.equals("")) {
            floorArea = 占地面积;
            isSave = true;
        }
        //建筑面积
        String 建筑面积 = tv_builder_area.getText().toString().trim();
        if (!建筑面积.equals("")) {
            structureArea = 建筑面积;
            isSave = true;
        }
        //使用年限
        String 使用年限 = et_use_year.getText().toString().trim();
        if (!使用年限.equals("")) {
            useYear = 使用年限;
            isSave = true;
        }
        //建筑形式
        String 建筑形式 = tv_build_type.getText().toString().trim();
        if (!建筑形式.equals("")) {
            buildingTypes = 建筑形式;
            isSave = true;
        }
        //市场类型
        String 市场类型 = tv_market_type.getText().toString().trim();
        // A market type label only counts toward isSave; the number sent is marketType.
        if (!市场类型.equals("")) {
            isSave = true;
        }
        //辐射半径
        String 辐射半径 = et_radiation_area.getText().toString().trim();
        if (!辐射半径.equals("")) {
            radiationRadius = 辐射半径;
            isSave = true;
        }
        //服务人数
        String 服务人数 = et_service_num.getText().toString().trim();
        if (!服务人数.equals("")) {
            serviceNumber = 服务人数;
            isSave = true;
        }
        //项目性质
        String 项目性质 = tv_case_quality.getText().toString().trim();
        if (!项目性质.equals("")) {
            projectNature = 项目性质;
            isSave = true;
        }
        //工程预算
        String 工程预算 = tv_funding_budget.getText().toString().trim();
        if (!工程预算.equals("")) {
            projectBudget = 工程预算;
            isSave = true;
        }
        //经营范围
        String 经营范围 = tv_operate_area.getText().toString().trim();
        if (!经营范围.equals("")) {
            businessScope = 经营范围;
            isSave = true;
        }
        //资金筹集情况
        String 资金筹集情况 = tv_funding_state.getText().toString().trim();
        if (!资金筹集情况.equals("")) {
            fundRaising = 资金筹集情况;
            isSave = true;
        }
        //主要服务功能
        String 主要服务功能 = tv_market_function.getText().toString().trim();
        if (!主要服务功能.equals("")) {
            mainService = 主要服务功能;
            isSave = true;
        }
        //市场效果图
        if (selectList1.size() > 0) {
            // Same leading-comma join as on submit, but over raw compress paths. Paths p and q
            // become ",p,q" and then "p,q", the format that initData later splits.
            String presentationMarketQr = "";
            for (int i = 0; i < selectList1.size(); i++) {
                presentationMarketQr += "," + selectList1.get(i).getCompressPath();

            }
            effectPicture = presentationMarketQr.substring(1, presentationMarketQr.length());
            isSave = true;

        }

        //申请表
        if (selectList2.size() > 0) {
            // Application form paths are joined into applicationForm the same way.
            String presentationMarketQr = "";
            for (int i = 0; i < selectList2.size(); i++) {
                presentationMarketQr += "," + selectList2.get(i).getCompressPath();

            }
            applicationForm = presentationMarketQr.substring(1, presentationMarketQr.length());
            isSave = true;

        }

        //市场营业执照
        if (selectList3.size() > 0) {
            // Business license paths are joined into businessLicense.
            String presentationMarketQr = "";
            for (int i = 0; i < selectList3.size(); i++) {
                presentationMarketQr += "," + selectList3.get(i).getCompressPath();

            }

            businessLicense = presentationMarketQr.substring(1, presentationMarketQr.length());
            isSave = true;

        }

        //租赁合同加盖公章
        if (selectList4.size() > 0) {
            // Lease contract paths are joined into leaseContract.
            String presentationMarketQr = "";
            for (int i = 0; i < selectList4.size(); i++) {
                presentationMarketQr += "," + selectList4.get(i).getCompressPath();

            }

            leaseContract = presentationMarketQr.substring(1, presentationMarketQr.length());
            isSave = true;

        }
        //市场基本情况加盖公章
        if (selectList5.size() > 0) {
            // Market info paths are joined into marketInfo.
            String presentationMarketQr = "";
            for (int i = 0; i < selectList5.size(); i++) {
                presentationMarketQr += "," + selectList5.get(i).getCompressPath();

            }

            marketInfo = presentationMarketQr.substring(1, presentationMarketQr.length());
            isSave = true;

        }

        //工程预算资金来源情况加盖公章
        if (selectList6.size() > 0) {
            // Funding sources paths are joined into fundingSources.
            String presentationMarketQr = "";
            for (int i = 0; i < selectList6.size(); i++) {
                presentationMarketQr += "," + selectList6.get(i).getCompressPath();

            }
            fundingSources = presentationMarketQr.substring(1, presentationMarketQr.length());
            isSave = true;

        }

        // isSave is a field that is only ever set to true. Once any save has found content, a
        // later save with every input empty still sends the request, using the values already
        // held.
        if (isSave) {
            LoadingDialog.showCustomerLoading(mActivity);
            submitData();
        } else {
            ToastUitl.showInfo("请填写信息");
        }
    }
}
