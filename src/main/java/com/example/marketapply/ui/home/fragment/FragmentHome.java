/*
 * Drives the home tab: it loads a banner carousel and an announcement ticker from the server and
 * routes taps on the home tiles to the matching screens. Pull-to-refresh re-runs both loads. Each
 * apply tile first stores its kind in applyType, shows a loading dialog and calls getApplyState.
 * On a successful status reply, the user either goes straight to the form or, the first time, must
 * read a notice dialog whose confirm button unlocks only after a five-second countdown driven by a
 * Timer and a Handler.
 */
package com.example.marketapply.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseFragment;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.AnnouncenmentList;
import com.example.marketapply.model.ApplyStatusBean;
import com.example.marketapply.model.BannerBean;
import com.example.marketapply.ui.home.activities.ActivityFundMarketApply;
import com.example.marketapply.ui.home.activities.ActivityNewMarketApply;
import com.example.marketapply.ui.home.activities.ActivityNoticeDetail;
import com.example.marketapply.ui.home.activities.ActivityReformList;
import com.example.marketapply.ui.home.activities.ActivityStarMarketApply;
import com.example.marketapply.ui.login.LoginActivity;
import com.example.marketapply.ui.square.activities.ActivitySubmitQuestion;
import com.example.marketapply.utils.AppUtils;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.DisplayUtil;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.example.marketapply.utils.widget.SmartRefreshUtils;
import com.example.marketapply.widget.BannerGlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnHeaderSimplePurposeListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.functions.Action1;

public class FragmentHome extends BaseFragment {

    SmartRefreshLayout smFresh;
    MarqueeView marqueeView;
    LinearLayout ll_dong_tai_dot;
    Banner mainBanner;
    private int mBannerHeight;
    private List<String> messages;
    private Timer mOffTime;
    Dialog mDialog;
    private Handler mOffHandler;
    /**
     * Selects which application flow getApplyState and showAttention act on. onViewClicked must
     * set it before calling getApplyState, because both read it later, when the reply arrives and
     * when the dialog's confirm button is tapped.
     */
    private int applyType = 1;//1、市场提升、新建(改建)申请  2、奖补资金申请  3、星级市场申请
    /**
     * Id of the announcement now in the ticker; 0 makes the announcement tile show a "no
     * announcement" toast instead of opening the detail screen.
     */
    private int noticeId = 0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View view) {
        // The banner request starts before the height is set, but its reply arrives
        // asynchronously, so the banner already has its 16:9 size when loadBanner fills it.
        getBanner();//获取banner图片信息
        setBanerHeight();
        SmartRefreshUtils.getInstance().initMaterHeaderWithSimpleListener(smFresh,mContext, new OnHeaderSimplePurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomDelayBuffer, int topDelayBuffer) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomDelayBuffer, int topDelayBuffer) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads both sources, but only the banner reply calls finishRefresh,
                // so the refresh header closes when the banner call returns.
                getAnnouncement();//公告列表
                getBanner();//获取banner图片信息
            }

        });
        getAnnouncement();
        //修建动态状态
        mRxManager.on("xun_jian_dot", new Action1<String>() {
            @Override
            public void call(String flag) {
                // The flag must be an integer string; Integer.parseInt throws
                // NumberFormatException on anything else. A value above 0, such as "3", shows the
                // dot; "0" or a negative value hides it.
                if(Integer.parseInt(flag)>0){
                    ll_dong_tai_dot.setVisibility(View.VISIBLE);
                }else{
                    ll_dong_tai_dot.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 获取公告
     */
    public void getAnnouncement(){
        // The loading dialog opened elsewhere is closed only in onCompleted; onError just logs the
        // exception.
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(5, 1);
        mRetrofitManager.setContext(mActivity);
        mRetrofitManager.getAnnouncement()
                .compose(RxSchedulers.<AnnouncenmentList>defaultSchedulers())
                .compose(this.<AnnouncenmentList>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<AnnouncenmentList>() {

                    @Override
                    public void onCompleted() {
                        //关闭加载
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final AnnouncenmentList announcenmentList) {
                        // Comparing String.valueOf(getCode()) with "200" works whether the code is
                        // held as a number or as a string.
                        if ("200".equals(String.valueOf(announcenmentList.getCode()))) {
                            initAnnouncement(announcenmentList.getData());
                        }else{
                            // Any non-200 reply still fills the ticker, using a placeholder bean
                            // whose only field set here is the title.
                            AnnouncenmentList.DataBean dataBean = new AnnouncenmentList.DataBean();
                            dataBean.setNoticeTitle("暂无公告");
                            initAnnouncement(dataBean);
                        }
                    }
                });
    }

    /**
     * ------公告
     */
    private void initAnnouncement(AnnouncenmentList.DataBean data) {
        // Stored for the announcement tile's tap in onViewClicked; the ticker's own item listener
        // below does nothing.
        noticeId = data.getNoticeId();
        messages = new ArrayList<>();
        // The same title is added twice, so the marquee cycles through two identical entries. The
        // "" + concatenation turns a null title into the text "null" instead of throwing.
        messages.add(""+data.getNoticeTitle());
        messages.add(""+data.getNoticeTitle());
        marqueeView.startWithList(messages);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
            }
        });
    }

    /**
     * 获取申请状态
     */
    public void getApplyState(){
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(5, 1);
        mRetrofitManager.setContext(mActivity);
        // The request carries applyType, and the reply is handled under the value the field holds
        // when the reply arrives.
        mRetrofitManager.getApplyState(applyType)
                .compose(RxSchedulers.<ApplyStatusBean>defaultSchedulers())
                .compose(this.<ApplyStatusBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<ApplyStatusBean>() {

                    @Override
                    public void onCompleted() {
                        //关闭加载
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ApplyStatusBean applyStatusBean) {
                        if ("200".equals(String.valueOf(applyStatusBean.getCode()))) {
                            // For each type, a stored read flag equal to "1" opens that type's
                            // form directly; otherwise the notice dialog is shown. For example,
                            // with applyType 2 and "is_read_b" not yet "1", the user sees the fund
                            // notice. After they confirm it, "is_read_b" becomes "1" and later
                            // taps skip the dialog.
                            if(applyType==1){
                                if(SharePreUtils.getIsHaveReadCase("is_read_a",mContext).equals("1")){//已阅读过
                                    Intent intent = new Intent(mActivity, ActivityNewMarketApply.class);
                                    mActivity.startActivity(intent);
                                }else{//未阅读过
                                    showAttention("市场提升、新建(改建)申请须知");
                                }
                            }
                            if(applyType==2){
                                if(SharePreUtils.getIsHaveReadCase("is_read_b",mContext).equals("1")){//已阅读过
                                    Intent intent = new Intent(mActivity, ActivityFundMarketApply.class);
                                    mActivity.startActivity(intent);
                                }else{//未阅读过
                                    showAttention("奖补资金申请须知");
                                }
                            }
                            if(applyType==3){
                                if(SharePreUtils.getIsHaveReadCase("is_read_c",mContext).equals("1")){//已阅读过
                                    Intent intent = new Intent(mActivity, ActivityStarMarketApply.class);
                                    mActivity.startActivity(intent);
                                }else{//未阅读过
                                    showAttention("星级市场申请须知");
                                }
                            }
                        }else if("500".equals(String.valueOf(applyStatusBean.getCode()))){
                            ToastUitl.showInfo(applyStatusBean.getMsg());
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        // Returns before the switch when NoDoubleClickUtils reports a double click, so one rapid
        // double tap cannot start two requests or two screens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;//防止快速点击两次
        }
        switch (view.getId()) {
            case R.id.ll_question_back_but:
                // Users who are not logged in are sent to the login screen, and the tap ends
                // there; they must tap again after logging in.
                if(!AppUtils.isLoginUser(mContext)) {//判断是否登录
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    return;
                }
                Intent submit = new Intent(mActivity,ActivitySubmitQuestion.class);
                mActivity.startActivity(submit);
                break;
            case R.id.ll_announment_list://公告
                if(noticeId==0){
                    ToastUitl.showInfo("暂无公告");
                    return;
                }
                Intent announment = new Intent(mActivity,ActivityNoticeDetail.class);
                announment.putExtra("noticeId",noticeId);
                mActivity.startActivity(announment);
                break;
            case R.id.ll_market_Apply://市场提升申请
                if(!AppUtils.isLoginUser(mContext)) {//判断是否登录
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    return;
                }
                // Market upgrade and new-build applications need only a login; the fund and
                // star-market branches below also require a non-empty stored "market_id".
                applyType = 1;//1、市场提升、新建(改建)申请  2、奖补资金申请  3、星级市场申请
                // The loading dialog opened here is closed by getApplyState's onCompleted.
                LoadingDialog.showCustomerLoading(mActivity);
                getApplyState();
                break;
            case R.id.ll_fund_apply://奖补资金申请
                if(!AppUtils.isLoginUser(mContext)) {//判断是否登录
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    return;
                }
                if(SharePreUtils.getStringUserInfo(mContext,"market_id").equals("")){
                    ToastUitl.showInfo("未认证市场");
                    return;
                }
                applyType = 2;//1、市场提升、新建(改建)申请  2、奖补资金申请  3、星级市场申请
                LoadingDialog.showCustomerLoading(mActivity);
                getApplyState();
                break;
            case R.id.ll_star_market_apply://星级市场申请
                if(!AppUtils.isLoginUser(mContext)) {//判断是否登录
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    return;
                }
                if(SharePreUtils.getStringUserInfo(mContext,"market_id").equals("")){
                    ToastUitl.showInfo("未认证市场");
                    return;
                }
                applyType = 3;//1、市场提升、新建(改建)申请  2、奖补资金申请  3、星级市场申请
                LoadingDialog.showCustomerLoading(mActivity);
                getApplyState();
                break;
            case R.id.ll_wisdom_apply://智慧市场管理
                ToastUitl.showInfo("暂未开放,敬请期待!");
                break;
            case R.id.ll_reform_but://整改列表
                if(!AppUtils.isLoginUser(mContext)) {//判断是否登录
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    return;
                }
                Intent reform = new Intent(mActivity,ActivityReformList.class);
                mActivity.startActivity(reform);
                break;
        }
    }

    /**
     * 申请必读
     * @param title
     */
    @SuppressLint("HandlerLeak")
    private void showAttention(String title) {
        // The dialog object is created once and reused. A call while it is showing returns at
        // once, so repeated replies cannot stack dialogs or start a second countdown.
        if (mDialog == null)
            mDialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        if (mDialog.isShowing())
            return;
        mDialog.setCanceledOnTouchOutside(true);
        // Dismissing the dialog by any path stops the countdown timer. mOffTime is assigned
        // further down this method, before the dialog can be dismissed.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mOffTime.cancel();
            }
        });

        View v = View.inflate(mActivity, R.layout.layout_diolag_menu, null);
        final TextView tv_have_read = (TextView) v.findViewById(R.id.tv_have_read);
        final TextView tv_no_read = (TextView) v.findViewById(R.id.tv_no_read);
        TextView tv_apply_title = (TextView) v.findViewById(R.id.tv_apply_title);
        TextView tv_contents = (TextView) v.findViewById(R.id.tv_contents);
        // The notice text comes from SPKey by applyType; for a value other than 1 to 3, the text
        // stays as the layout defines it.
        if(applyType==1){
            tv_contents.setText(SPKey.newMarketApply);
        }
        if(applyType==2){
            tv_contents.setText(SPKey.fundMoneyApply);
        }
        if(applyType==3){
            tv_contents.setText(SPKey.starMarketApply);
        }
        tv_apply_title.setText(title);
        // The confirm view stays hidden while the countdown text is shown; the handler swaps them
        // when the count reaches 0.
        tv_no_read.setVisibility(View.VISIBLE);
        tv_have_read.setVisibility(View.GONE);
        tv_have_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss call also cancels the timer through the dismiss listener. The read
                // flag saved next makes getApplyState skip this dialog for this type from now on.
                mDialog.dismiss();
                if(applyType==1){
                    SharePreUtils.saveHaveReadCase("1","is_read_a",mContext);;
                    Intent intent = new Intent(mActivity, ActivityNewMarketApply.class);
                    mActivity.startActivity(intent);
                }
                if(applyType==2){
                    SharePreUtils.saveHaveReadCase("1","is_read_b",mContext);;
                    Intent intent = new Intent(mActivity, ActivityFundMarketApply.class);
                    mActivity.startActivity(intent);
                }
                if(applyType==3){
                    SharePreUtils.saveHaveReadCase("1","is_read_c",mContext);;
                    Intent intent = new Intent(mActivity, ActivityStarMarketApply.class);
                    mActivity.startActivity(intent);
                }
            }
        });
        mDialog.setContentView(v);
        Window dlgwin = mDialog.getWindow();
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, giving a full-width
        // dialog of content height. 17 is the value of Gravity.CENTER.
        dlgwin.setLayout(-1, -2);
        dlgwin.setGravity(17);
        dlgwin.setWindowAnimations(R.style.AnimBottom);
        mDialog.show();
        // The Handler is bound to the looper of the thread running showAttention. The timer thread
        // only sends messages, so every view change happens in handleMessage on that looper.
        mOffHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what carries the seconds left. A positive value updates the countdown text,
                // and 0 reveals the confirm view and stops the timer.
                if (msg.what > 0) {
                    tv_no_read.setText("请认真阅读申请须知"+ "(" + msg.what + "s)");
                } else {
                    if (mDialog != null) {
                        tv_no_read.setVisibility(View.GONE);
                        tv_have_read.setVisibility(View.VISIBLE);
                    }
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };
        // The true argument makes the timer a daemon thread, so it cannot keep the process alive.
        mOffTime=new Timer(true);
        TimerTask tt = new TimerTask() {
            int countTime = 5;
            @Override
            public void run() {
                // The task decrements before sending and never goes below 0. Starting at 5, it
                // sends 4, 3, 2, 1 and 0 at 1 s, 2 s, 3 s, 4 s and 5 s, so the first text shows
                // "(4s)" and the confirm view appears after five seconds.
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // The first run comes after a 1000 ms delay, and later runs every 1000 ms until a cancel.
        mOffTime.schedule(tt, 1000, 1000);
    }

    /**
     * 获取banner数据
     */
    public void getBanner(){
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(5, 1);
        mRetrofitManager.setContext(mContext);
        mRetrofitManager.getAds()
                .compose(this.<BannerBean>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<BannerBean>defaultSchedulers())
                .subscribe(new Subscriber<BannerBean>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BannerBean bannerBean) {
                        LogU.e("--banner--"+bannerBean.toString());
                        // Closes the pull-to-refresh header on every banner reply, whatever its
                        // code; onError does not close it.
                        smFresh.finishRefresh();
                        if ("200".equals(String.valueOf(bannerBean.getCode()))) {
                            loadBanner(bannerBean.getData());//banner加载数据
                        }else{
                            // A non-200 reply passes an empty list, which makes loadBanner show
                            // the bundled default image.
                            List<BannerBean.DataBean> list = new ArrayList<>();
                            loadBanner(list);//banner加载数据
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * banner加载数据
     * @param bannerBean
     */
    public void loadBanner(List<BannerBean.DataBean> bannerBean) {
        List<String> list = new ArrayList<>();
        List<Integer> images = new ArrayList<>();
        // Server URLs and the fallback resource id go in separate lists because setImages is
        // passed either strings or a single drawable id.
        if(bannerBean.size()>0){
            for(int i=0;i<bannerBean.size();i++){
                list.add(bannerBean.get(i).getImgUrl());
            }
            mainBanner.setImages(list);
        }else{//#默认图片,当服务器没有返回数据时显示
            images.add(R.mipmap.banner1);
            mainBanner.setImages(images);
        }
        //设置图片加载器
        mainBanner.setImageLoader(new BannerGlideImageLoader());
        //设置轮播时间
        if(list.size()>1){
            mainBanner.isAutoPlay(true);
            mainBanner.setDelayTime(5000);
        }
        mainBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mainBanner.start();
    }


    private void setBanerHeight() {
        // Integer division runs before the multiply. For example, a 1080 px width gives 1080 / 16
        // = 67, then 67 * 9 = 603 px, not 607.5, so the height can be a few pixels under exact
        // 16:9.
        mBannerHeight = DisplayUtil.getScreenWidth(mContext) / 16 * 9;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBannerHeight);
        mainBanner.setLayoutParams(params);
    }
}
