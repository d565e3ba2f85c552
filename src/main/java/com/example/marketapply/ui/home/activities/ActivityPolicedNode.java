/*
 * Shows the detail of one patrol rectification task whose id arrives in the "ids" intent extra.
 * Each onResume fetches the record through RetrofitManager, and initData spreads a successful
 * reply over the bound views, choosing which panels show from the patrol status and deriving the
 * overdue flag. The three image grids share one ImageWatcher: initData stores each grid's URL list
 * in a field, and that grid's tap handler reads the list to open the viewer at the tapped index.
 * The submit button forwards the id and the overdue flag to ActivityReformSubmit, and the phone
 * views offer to call the head user.
 */
package com.example.marketapply.ui.home.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.PatrolDetailBean;
import com.example.marketapply.ui.mine.adapter.ApplyDetailImgAdapter;
import com.example.marketapply.ui.mine.adapter.ApplyDetailImgAdapter2;
import com.example.marketapply.ui.mine.adapter.ApplyDetailImgAdapter3;
import com.example.marketapply.utils.AppUtils;
import com.example.marketapply.utils.FileUtils;
import com.example.marketapply.utils.GlideSimpleTarget;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.APPUtils;
import com.example.marketapply.utils.commonutils.DialogHelper;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;

/**
 * Acts as the loader and long-press listener for the full-screen image viewer that overlays the
 * page.
 */
@SuppressWarnings("ALL")
public class ActivityPolicedNode extends BaseAppCompatActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_market_name)
    TextView tv_market_name;
    @BindView(R.id.tv_xunjian_leader)
    TextView tv_xunjian_leader;
    @BindView(R.id.tv_xunjian_leader1_phone)
    TextView tv_xunjian_leader1_phone;
    @BindView(R.id.tv_xunjian_leader_phone)
    TextView tv_xunjian_leader_phone;
    @BindView(R.id.tv_problem_descrip)
    TextView tv_problem_descrip;
    @BindView(R.id.ll_patrol_img)
    LinearLayout ll_patrol_img;
    @BindView(R.id.recycler)
    RecyclerView recyclerView1;
    @BindView(R.id.tv_market_leader)
    TextView tv_market_leader;
    @BindView(R.id.tv_reform_description)
    TextView tv_reform_description;
    @BindView(R.id.tv_create_reform_time)
    TextView tv_create_reform_time;
    @BindView(R.id.tv_jiezhi_time)
    TextView tv_jiezhi_time;
    @BindView(R.id.tv_xunjian_leader2)
    TextView tv_xunjian_leader2;
    @BindView(R.id.tv_problem_type)
    TextView tv_problem_type;
    @BindView(R.id.tv_tip_call)
    TextView tv_tip_call;
    @BindView(R.id.tv_tip_call2)
    TextView tv_tip_call2;
    @BindView(R.id.ll_patrol_img2)
    LinearLayout ll_patrol_img2;
    @BindView(R.id.ll_over_time_because)
    LinearLayout ll_over_time_because;
    @BindView(R.id.tv_over_time_content)
    TextView tv_over_time_content;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler3)
    RecyclerView recyclerView3;
    @BindView(R.id.tv_bohui_yuanyin)
    TextView tv_bohui_yuanyin;
    @BindView(R.id.ll_zhenggai_result)
    LinearLayout ll_zhenggai_result;
    @BindView(R.id.ll_zhenggai_bohui)
    LinearLayout ll_zhenggai_bohui;
    @BindView(R.id.tv_reform_over_time)
    TextView tv_reform_over_time;
    @BindView(R.id.tv_over_time_but)
    TextView tv_over_time_but;
    @BindView(R.id.tv_bohui_time)
    TextView tv_bohui_time;
    @BindView(R.id.tv_create_reform_time2)
    TextView tv_create_reform_time2;
    @BindView(R.id.ll_about_img)
    LinearLayout ll_about_img;
    @BindView(R.id.ll_over_bottom2)
    LinearLayout ll_over_bottom2;
    @BindView(R.id.ll_right_tap1)
    LinearLayout ll_right_tap1;
    @BindView(R.id.ll_right_tap2)
    LinearLayout ll_right_tap2;
    @BindView(R.id.ll_right_tap3)
    LinearLayout ll_right_tap3;
    @BindView(R.id.ll_right_tap4)
    LinearLayout ll_right_tap4;
    @BindView(R.id.ll_submit_but)
    LinearLayout ll_submit_but;
    /**
     * Full-screen viewer opened by all three image grids; it fetches its images through load
     * below.
     */
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;


    private ApplyDetailImgAdapter applyDetailImgAdapter1;
    private ApplyDetailImgAdapter2 applyDetailImgAdapter2;
    private ApplyDetailImgAdapter3 applyDetailImgAdapter3;
    /**
     * URL lists kept alongside each adapter's data. diaImgList feeds grid 1, diaImgList2 grid 2
     * and diaImgList3 grid 3, and each tap handler turns its list into Uris for the viewer.
     */
    private List<String> diaImgList2;
    private List<String> diaImgList;
    private List<String> diaImgList3;
    /**
     * Head user's phone number, filled by initData; while it stays empty, the phone click returns
     * early.
     */
    private String phoneNum = "";
    /**
     * Patrol id from the launching intent, 0 when the extra is absent; it is sent to both the
     * detail request and the submit screen.
     */
    private int ids = 0;
    /**
     * Overdue flag passed to the submit screen: 1 or 0 depending on the date check in initData. It
     * starts at 1 and keeps its last value on a reload whose reply lacks the needed times.
     */
    private int isOverTime = 1;


    /**
     * Long presses in the viewer are ignored.
     */
    @Override
    public void onPictureLongPress(ImageView v, Uri pictureUri, int pos) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policed_node;
    }

    @Override
    public void initViews() {
        titleContent.setText("交办整改详情");
        ids = getIntent().getIntExtra("ids", 0);
        initRecyclerView1();
        initRecyclerView2();
        initRecyclerView3();

        // The status bar height lets the viewer lay out under a translucent status bar, and failed
        // loads show the error_picture image.
        imageWatcher.setTranslucentStatus(FileUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this); //长按监听
        imageWatcher.setLoader(this); //设置图片加载器
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
        // Only this delayed runnable closes the loading dialog shown by getData, two seconds after
        // each resume, whether or not the reply has arrived; neither onNext nor onError dismisses
        // it.
        handler.postDelayed(runnable, 2000);
    }

    public void getData() {
        LoadingDialog.showCustomerLoading(mActivity);
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mActivity);
        // The request runs on the schedulers from RxSchedulers and is unsubscribed when the
        // activity is destroyed, so a late reply does not reach released views.
        retrofitManager.getPatrolDetails(ids)
                .compose(RxSchedulers.<PatrolDetailBean>defaultSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<PatrolDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the page keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final PatrolDetailBean patrolDetailBean) {
                        LogU.e("_logout_" + patrolDetailBean.toString());
                        // The code is compared as a string, and a reply with any other code leaves
                        // the views unchanged.
                        if ("200".equals(String.valueOf(patrolDetailBean.getCode()))) {
                            initData(patrolDetailBean.getData());
                        }
                    }
                });
    }

    /**
     * Fills every section from one reply. Statuses 1 to 4 each switch the panels; with any other
     * status those panels keep their previous visibility. The overdue flag and the overdue button
     * use the same date check: with status 2 today's date is compared with the end date, otherwise
     * the submitted rectify time is.
     */
    private void initData(PatrolDetailBean.DataBean datas) {
        tv_market_name.setText(datas.getMarketName() + "");
        if (datas.getPatrolStatus() == 2) {      //待整改
            if (datas.getRectifyEndTime() != null) {
                // Today's date is formatted as yyyy-MM-dd before it is compared with the end time
                // string. Example: a true result gives isOverTime 1, a false one gives 0.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                //判断整改结束时间是否早于当前时间
                if (AppUtils.compareDate(simpleDateFormat.format(new Date(System.currentTimeMillis())), datas.getRectifyEndTime())) {
                    isOverTime = 1;
                } else {
                    isOverTime = 0;
                }
            }
        } else {
            // Both times are needed here; if either is missing, the flag keeps its earlier value.
            if (datas.getRectifyEndTime() != null && datas.getRectifyTime() != null) {
                if (AppUtils.compareDate("" + datas.getRectifyTime(), datas.getRectifyEndTime())) {
                    isOverTime = 1;   //没有超期
                } else {
                    isOverTime = 0;   //超期，下面跳转过去后用到
                }

            }

        }
        if (!datas.getPatrolResultName().equals(""))
            tv_problem_type.setText("" + datas.getPatrolResultName());
        // Both leader labels show the same nickname; with an empty nickname they keep their layout
        // text.
        if (!datas.getHeadUser().getNickName().equals("")) {
            tv_xunjian_leader.setText("" + datas.getHeadUser().getNickName());
            tv_xunjian_leader2.setText("" + datas.getHeadUser().getNickName());
        }
        // A non-empty number is also stored in phoneNum and shows both call hints; an empty one
        // hides the hints and leaves phoneNum as it was.
        if (!datas.getHeadUser().getPhonenumber().equals("")) {
            tv_xunjian_leader_phone.setText("" + datas.getHeadUser().getPhonenumber());
            tv_xunjian_leader1_phone.setText("" + datas.getHeadUser().getPhonenumber());
            phoneNum = "" + datas.getHeadUser().getPhonenumber();
            tv_tip_call.setVisibility(View.VISIBLE);
            tv_tip_call2.setVisibility(View.VISIBLE);
        } else {
            tv_tip_call.setVisibility(View.GONE);
            tv_tip_call2.setVisibility(View.GONE);
        }
        //判断是什么状态
        if (datas.getPatrolStatus() == 2) {  //待整改
            // Status 2 shows only the second status tag and the submit button, and hides the
            // result, rejection and lower panels.
            ll_right_tap1.setVisibility(View.GONE);
            ll_right_tap2.setVisibility(View.VISIBLE);
            ll_right_tap3.setVisibility(View.GONE);
            ll_right_tap4.setVisibility(View.GONE);
            ll_submit_but.setVisibility(View.VISIBLE);
            ll_over_bottom2.setVisibility(View.GONE);
            ll_zhenggai_bohui.setVisibility(View.GONE);
            ll_zhenggai_result.setVisibility(View.GONE);
        }
        // Status 1 shows the first tag and the result panels, without the submit button.
        if (datas.getPatrolStatus() == 1) {      //待通过整改
            ll_right_tap1.setVisibility(View.VISIBLE);
            ll_right_tap2.setVisibility(View.GONE);
            ll_right_tap3.setVisibility(View.GONE);
            ll_right_tap4.setVisibility(View.GONE);
            ll_submit_but.setVisibility(View.GONE);
            ll_over_bottom2.setVisibility(View.VISIBLE);
            ll_zhenggai_bohui.setVisibility(View.GONE);
            ll_zhenggai_result.setVisibility(View.VISIBLE);
        }
        // Status 3 shows the third tag and the result panels, without the submit button.
        if (datas.getPatrolStatus() == 3) {      //整改不通过
            ll_right_tap1.setVisibility(View.GONE);
            ll_right_tap2.setVisibility(View.GONE);
            ll_right_tap3.setVisibility(View.VISIBLE);
            ll_right_tap4.setVisibility(View.GONE);
            ll_submit_but.setVisibility(View.GONE);
            ll_over_bottom2.setVisibility(View.VISIBLE);
            ll_zhenggai_bohui.setVisibility(View.GONE);
            ll_zhenggai_result.setVisibility(View.VISIBLE);
        }
        // Status 4 shows the fourth tag, the submit button and the result and rejection panels,
        // and also fills in the end date and the rejection details.
        if (datas.getPatrolStatus() == 4) {      //整改驳回
            ll_right_tap1.setVisibility(View.GONE);
            ll_right_tap2.setVisibility(View.GONE);
            ll_right_tap3.setVisibility(View.GONE);
            ll_right_tap4.setVisibility(View.VISIBLE);
            ll_submit_but.setVisibility(View.VISIBLE);
            ll_over_bottom2.setVisibility(View.VISIBLE);
            ll_zhenggai_bohui.setVisibility(View.VISIBLE);
            ll_zhenggai_result.setVisibility(View.VISIBLE);
            tv_jiezhi_time.setText("" + datas.getRectifyEndTime());
            if (datas.getHyPatrolReject() != null) {
                tv_bohui_yuanyin.setText("" + datas.getHyPatrolReject().getRejectContent());
                // Keeps the first ten characters of the creation time, the width of a yyyy-MM-dd
                // date.
                tv_bohui_time.setText("" + datas.getHyPatrolReject().getCreateTime().substring(0, 10));
                if (datas.getHyPatrolReject().getRejectImage() != null && !datas.getHyPatrolReject().getRejectImage().equals("")) {
                    // The comma-separated URL string becomes both the adapter data and the viewer
                    // list. If there is no rejection record at all, the image row keeps its
                    // earlier visibility.
                    List<String> lists = Arrays.asList(("" + datas.getHyPatrolReject().getRejectImage()).split(","));
                    diaImgList3 = Arrays.asList(datas.getHyPatrolReject().getRejectImage().toString().split(","));
                    applyDetailImgAdapter3.setNewData(lists);
                    ll_about_img.setVisibility(View.VISIBLE);
                } else {
                    ll_about_img.setVisibility(View.GONE);
                }
            }

        }
        //问题描述
        tv_problem_descrip.setText(datas.getPatrolProblem());
        //问题图片
        if (!TextUtils.isEmpty(datas.getImgUrlSmall())) {
            // Example: "a.jpg,b.jpg" gives two grid cells, and tapping the second opens the viewer
            // at index 1 of diaImgList.
            List<String> lists = Arrays.asList(datas.getImgUrlSmall().split(","));
            diaImgList = Arrays.asList(datas.getImgUrlSmall().toString().split(","));
            applyDetailImgAdapter1.setNewData(lists);
            ll_patrol_img.setVisibility(View.VISIBLE);
        } else {
            ll_patrol_img.setVisibility(View.GONE);
        }
        //整改说明图片
        if (datas.getRectifyImageSmall() != null && !datas.getRectifyImageSmall().equals("")) {
            // Split the same way as the problem images, feeding the rectification grid and
            // diaImgList2.
            List<String> lists = Arrays.asList(("" + datas.getRectifyImageSmall()).split(","));
            diaImgList2 = Arrays.asList(datas.getRectifyImageSmall().toString().split(","));
            applyDetailImgAdapter2.setNewData(lists);
            ll_patrol_img2.setVisibility(View.VISIBLE);
        } else {
            ll_patrol_img2.setVisibility(View.GONE);
        }
        //整改时间
        if (datas.getRectifyTime() != null && !datas.getRectifyTime().equals("")) {
            // Shows only the first ten characters of the rectify time.
            tv_create_reform_time2.setText("" + datas.getRectifyTime().substring(0, 10));
        }
        //超期情况
        if (datas.getOverdueContent() != null && !datas.getOverdueContent().equals("")) {
            tv_over_time_content.setText("" + datas.getOverdueContent());
        }
        //整改说明
        if (datas.getRectifyContent() != null && !datas.getRectifyContent().equals("")) {
            tv_reform_description.setText("" + datas.getRectifyContent());
        }
        //整改截止日期
        if (datas.getPatrolStatus() == 2) {
            if (datas.getRectifyEndTime() != null) {
                // The end date is shown as received. The overdue button appears when the
                // today-versus-end check returns false, the same case that sets isOverTime to 0
                // above.
                tv_reform_over_time.setText("" + datas.getRectifyEndTime());
                //判断整改结束时间是否早于当前时间
                if (AppUtils.compareDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())), datas.getRectifyEndTime())) {
                    tv_over_time_but.setVisibility(View.GONE);
                } else {
                    tv_over_time_but.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //市场负责人
            if (!datas.getRectifyUser().getUserName().equals("")) {
                // When both names are non-empty, the nickname set next replaces the user name.
                tv_market_leader.setText("" + datas.getRectifyUser().getUserName());
            }
            if (!datas.getRectifyUser().getNickName().equals("")) {
                tv_market_leader.setText("" + datas.getRectifyUser().getNickName());
            }
            // Here the submitted rectify time is compared with the end date, and a false result
            // shows the overdue button together with the overdue-reason panel. Without a rectify
            // time, neither view changes.
            if (datas.getRectifyEndTime() != null) {
                tv_reform_over_time.setText("" + datas.getRectifyEndTime());
                if (datas.getRectifyTime() != null) {
                    if (AppUtils.compareDate("" + datas.getRectifyTime(), datas.getRectifyEndTime())) {
                        tv_over_time_but.setVisibility(View.GONE);
                        ll_over_time_because.setVisibility(View.GONE);
                    } else {
                        tv_over_time_but.setVisibility(View.VISIBLE);
                        ll_over_time_because.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        //创建整改时间
        if (datas.getCreateTime() != null) {
            tv_create_reform_time.setText("" + datas.getCreateTime().substring(0, 10));
        }

    }

    /**
     * Builds a three-column grid with its own nested scrolling turned off; a tapped cell opens the
     * viewer on diaImgList at that position. initRecyclerView2 and initRecyclerView3 do the same
     * for their own adapters and lists.
     */
    public void initRecyclerView1() {
        applyDetailImgAdapter1 = new ApplyDetailImgAdapter(mActivity);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView1.setLayoutManager(manager);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setAdapter(applyDetailImgAdapter1);
        applyDetailImgAdapter1.setItemLockOutClickedListener(new ApplyDetailImgAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position) {
                List<Uri> imageUriList = new ArrayList<>();
                // The Uris are rebuilt from the stored list on every tap, so they follow the
                // latest handled reply.
                for (String str : diaImgList) {
                    imageUriList.add(Uri.parse(str));
                }
                LogU.e("_imageUriList_" + imageUriList.toString());
                imageWatcher.show(imageUriList, position);
            }
        });
    }

    public void initRecyclerView2() {
        applyDetailImgAdapter2 = new ApplyDetailImgAdapter2(mActivity);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView2.setLayoutManager(manager);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setAdapter(applyDetailImgAdapter2);
        applyDetailImgAdapter2.setItemLockOutClickedListener(new ApplyDetailImgAdapter2.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position) {
                List<Uri> imageUriList = new ArrayList<>();
                for (String str : diaImgList2) {
                    imageUriList.add(Uri.parse(str));
                }
                imageWatcher.show(imageUriList, position);
            }
        });
    }

    public void initRecyclerView3() {
        applyDetailImgAdapter3 = new ApplyDetailImgAdapter3(mActivity);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView3.setLayoutManager(manager);
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView3.setAdapter(applyDetailImgAdapter3);
        applyDetailImgAdapter3.setItemLockOutClickedListener(new ApplyDetailImgAdapter3.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position) {
                List<Uri> imageUriList = new ArrayList<>();
                for (String str : diaImgList3) {
                    imageUriList.add(Uri.parse(str));
                }
                imageWatcher.show(imageUriList, position);
            }
        });
    }

    /**
     * Handles the back button, the submit button and both phone labels.
     */
    @OnClick(value = {R.id.iv_back_but, R.id.tv_submit_but,R.id.tv_xunjian_leader1_phone, R.id.tv_xunjian_leader_phone})
    public void onViewClicked(View view) {
        // Rapid repeated clicks are dropped before any action runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.tv_submit_but:
                //提交整改
                Intent intent = new Intent(mActivity, ActivityReformSubmit.class);
                // The submit screen gets the patrol id and the overdue flag derived in initData;
                // if no reply has been handled yet, the flag still holds its initial 1.
                intent.putExtra("ids", ids);
                intent.putExtra("isOverTime", isOverTime);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_xunjian_leader1_phone:
            case R.id.tv_xunjian_leader_phone:
                // Returns while phoneNum still holds its initial empty value, that is, until a
                // reply has supplied a number.
                if (phoneNum == "") {
                    return;
                }
                // A confirmation dialog shows the number. Only confirming places the call through
                // APPUtils, and either button closes the dialog.
                DialogHelper.showMaterialMenuDialog(mActivity, "取消", "立即联系", "提示", "您将拨打电话：" + phoneNum, false, new DialogHelper.OnDialogClick() {
                    @Override
                    public void onEnsuerClick(Dialog dialog) {
                        APPUtils.callAnyone(mActivity, phoneNum);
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

    /**
     * Loads each viewer image as a bitmap through Glide and hands the result back through
     * GlideSimpleTarget, which wraps the viewer's callback.
     */
    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        Glide.with(context)
                .asBitmap()
                .load(uri.toString())
                .into(new GlideSimpleTarget(lc));
    }

    Handler handler = new Handler();
    /**
     * Closes the loading dialog; onResume posts it with a two-second delay.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialog.cancelDialogForLoading();
        }
    };
}
