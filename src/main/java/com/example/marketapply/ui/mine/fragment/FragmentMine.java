/*
 * Shows the Mine tab from two sources: the user info saved in SharePreUtils, drawn by showUser,
 * and four server requests for the user details, the application counters, the latest
 * application's step and the unread counts. refresh runs them all when the tab is first built,
 * pulled down or shown again. RxBus events registered in initViews rerun just the part an event
 * concerns. Every request goes through request, which first sets the context on RetrofitManager
 * and stops when the fragment is destroyed. onViewClicked opens About and the contact dialog for
 * anyone, and sends the other entries to the login screen until the user has logged in.
 */
package com.example.marketapply.ui.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseFragment;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.ApplyEachBean;
import com.example.marketapply.model.NewPathStepBean;
import com.example.marketapply.model.NoReadMsgBean;
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.model.UserDetailsBean;
import com.example.marketapply.ui.home.activities.ActivityMyApply;
import com.example.marketapply.ui.login.LoginActivity;
import com.example.marketapply.ui.mine.activities.ActivityAbout;
import com.example.marketapply.ui.mine.activities.ActivityMessage;
import com.example.marketapply.ui.mine.activities.ActivityMyNotice;
import com.example.marketapply.ui.mine.activities.ActivityMyQuestion;
import com.example.marketapply.ui.mine.activities.ActivityMyTrends;
import com.example.marketapply.ui.mine.activities.ActivitySet;
import com.example.marketapply.utils.AppUtils;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.APPUtils;
import com.example.marketapply.utils.commonutils.DialogHelper;
import com.example.marketapply.utils.widget.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnHeaderSimplePurposeListener;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Mine tab: the user (or a login button), the latest application and its step, the counters of the
 * applications by status, the red dots of unread messages, and the entries to the user's screens.
 * The view fields are not private so that FragmentMine_ViewBinding can fill them.
 */
public class FragmentMine extends BaseFragment {

    SmartRefreshLayout smFresh;
    LinearLayout ll_no_login;
    LinearLayout ll_is_login;
    LinearLayout ll_new_path_step;
    ImageView iv_user_headpic;
    TextView tv_nick_name;
    TextView tv_user_phone;
    ImageView iv_is_attestation;
    TextView tv_market_name;
    TextView tv_look_state;
    TextView tv_apply_type;
    TextView tv_create_time;
    ImageView iv_apply_ico;
    LinearLayout ll_line_step;
    TextView tv_step;
    TextView tv_up_people;
    TextView tv_result;
    LinearLayout ll_message_dot;
    LinearLayout ll_dong_tai_dot;
    LinearLayout ll_question_dot;
    TextView tv_apply1;
    TextView tv_apply2;
    TextView tv_apply3;
    TextView tv_apply4;

    /**
     * Indexed by applyType 1 to 4. Slot 0 is never read, since newPathStep turns any other type
     * into 1.
     */
    private static final String[] APPLY_TYPES = {"", "市场提升、新建(改造)申请", "奖补资金申请", "星级农贸市场申请", "智慧市场申请"};
    /**
     * Same index as APPLY_TYPES; slot 0 only pads the table.
     */
    private static final int[] APPLY_ICONS = {R.mipmap.home_ico1, R.mipmap.home_ico1, R.mipmap.home_ico2, R.mipmap.home_ico3, R.mipmap.home_ico4};
    /**
     * Indexed directly by applyStatus 0 to 4; any other status leaves tv_look_state empty.
     */
    private static final String[] APPLY_STATES = {"草稿", "待审核", "审核中", "已通过", "已拒绝"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews(View view) {
        // A pull runs the whole refresh. The spinner stops in getUserDetails, in any request's
        // error, or at once when no user is logged in.
        SmartRefreshUtils.getInstance().initMaterHeaderWithSimpleListener(smFresh, mContext, new OnHeaderSimplePurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomDelayBuffer, int topDelayBuffer) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomDelayBuffer, int topDelayBuffer) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // "message_request" is posted by ActivityMessage after it marks messages read, so the dots
        // follow what was read there.
        Action1<String> dots = s -> getNoReadMsg();
        mRxManager.on("message_request", dots);
        mRxManager.on("submit_question", dots);
        // Both the counters and the latest step are reloaded, since an application event can
        // change either.
        mRxManager.on("apply_num", s -> {
            getApplyNum();
            newPathStep();
        });
        // These two events only redraw from the saved user info; no request is sent.
        Action1<String> user = s -> showUser();
        mRxManager.on("USER_HEAD_IMG", user);
        mRxManager.on("RESET_NICK_NAME", user);
        // After logout, refresh finds no user, shows the login button, clears the counters and
        // dots, and stops the spinner.
        mRxManager.on("user_login_out", s -> refresh());
        // 推送打开的消息设为已读
        mRxManager.on("set_message_is_read", (Integer id) -> request(RetrofitManager.getInstance(5, 1).setMessageItemRead(id),
                (ReleaseTrendsBean bean) -> getNoReadMsg()));
        // The first fill runs after every listener is in place. The push read mark above reloads
        // the dots whatever code the server returns.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again reloads everything, since another screen may have changed the
        // user, the applications or the messages in the meantime.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // The saved info is drawn first, so a login or logout shows at once even if the requests
        // fail.
        showUser();
        if (!AppUtils.isLoginUser(mContext)) {
            // No request is sent when logged out, so the spinner is stopped here or it would keep
            // turning.
            smFresh.finishRefresh();
            return;
        }
        getUserDetails();
        getApplyNum();
        newPathStep();
        getNoReadMsg();
    }

    /**
     * 显示本地保存的用户信息
     */
    private void showUser() {
        // Every view is set in both states, so a logout after a login leaves none of the user's
        // data visible.
        boolean login = AppUtils.isLoginUser(mContext);
        ll_is_login.setVisibility(login ? View.VISIBLE : View.GONE);
        ll_no_login.setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            ll_new_path_step.setVisibility(View.GONE);
            ll_message_dot.setVisibility(View.GONE);
            ll_dong_tai_dot.setVisibility(View.GONE);
            ll_question_dot.setVisibility(View.GONE);
            for (TextView count : new TextView[]{tv_apply1, tv_apply2, tv_apply3, tv_apply4}) {
                count.setText("0");
            }
            return;
        }
        String nickName = SharePreUtils.getStringUserInfo(mContext, "nick_name");
        // An empty nickname falls back to the login name.
        tv_nick_name.setText(TextUtils.isEmpty(nickName) ? SharePreUtils.getStringUserInfo(mContext, "user_name") : nickName);
        tv_user_phone.setText(SharePreUtils.getStringUserInfo(mContext, "user_mobile"));
        String marketId = SharePreUtils.getStringUserInfo(mContext, "market_id");
        // The market id decides both the badge and the name. Example: an id saved as ""
        // (getUserDetails saves 0 that way) hides the badge and shows 未认证市场.
        iv_is_attestation.setVisibility(TextUtils.isEmpty(marketId) ? View.GONE : View.VISIBLE);
        tv_market_name.setText(TextUtils.isEmpty(marketId) ? "未认证市场" : SharePreUtils.getStringUserInfo(mContext, "market_name"));
        Glide.with(mContext).load(SharePreUtils.getStringUserInfo(mContext, "user_img"))
                .apply(new RequestOptions().circleCrop()).into(iv_user_headpic);
    }

    /**
     * 查询个人信息
     */
    private void getUserDetails() {
        request(RetrofitManager.getInstance(5, 1).getUserDetails(), (UserDetailsBean bean) -> {
            // Stopped before the code check, so a non-200 answer also ends the pull.
            smFresh.finishRefresh();
            if ("200".equals(String.valueOf(bean.getCode()))) {
                // The details are saved first and then drawn by showUser, so the screen and the
                // saved copy match. Null texts are saved as "" so that TextUtils.isEmpty sees them
                // as missing.
                UserDetailsBean.DataBean data = bean.getData();
                SharePreUtils.saveStringUserInfo(mContext, "nick_name", data.getNickName() == null ? "" : data.getNickName());
                SharePreUtils.saveStringUserInfo(mContext, "user_img", data.getAvatar() == null ? "" : data.getAvatar());
                SharePreUtils.saveStringUserInfo(mContext, "market_id", data.getMarketId() == 0 ? "" : data.getMarketId() + "");
                SharePreUtils.saveStringUserInfo(mContext, "market_name", data.getMarketName() == null ? "" : data.getMarketName());
                showUser();
            }
        });
    }

    /**
     * 申报各级数量
     */
    private void getApplyNum() {
        request(RetrofitManager.getInstance(5, 1).getApplyNum(), (ApplyEachBean bean) -> {
            if ("200".equals(String.valueOf(bean.getCode()))) {
                // The four counters come in the order getWaitLook, getLooking, getLookAccess,
                // getLookRefuse. This is the same order as the ActivityMyApply indexes 1 to 4 that
                // onViewClicked opens from the matching rows.
                tv_apply1.setText(bean.getData().getWaitLook() + "");
                tv_apply2.setText(bean.getData().getLooking() + "");
                tv_apply3.setText(bean.getData().getLookAccess() + "");
                tv_apply4.setText(bean.getData().getLookRefuse() + "");
            }
        });
    }

    /**
     * 最新申请的审批进度
     */
    private void newPathStep() {
        request(RetrofitManager.getInstance(5, 1).newPathStep(), (NewPathStepBean bean) -> {
            NewPathStepBean.DataBean data = bean.getData();
            // The step block is shown only for code 200 with a non-zero applyId. Anything else
            // hides it, so an old step is not left on screen.
            boolean has = "200".equals(String.valueOf(bean.getCode())) && data.getApplyId() != 0;
            ll_new_path_step.setVisibility(has ? View.VISIBLE : View.GONE);
            if (!has) {
                return;
            }
            // Example: applyType 3 shows 星级农贸市场申请 with home_ico3; applyType 0 or 7 falls back to
            // 1.
            int type = data.getApplyType() >= 1 && data.getApplyType() <= 4 ? data.getApplyType() : 1;
            iv_apply_ico.setImageResource(APPLY_ICONS[type]);
            tv_apply_type.setText(APPLY_TYPES[type]);
            tv_look_state.setText(data.getApplyStatus() >= 0 && data.getApplyStatus() <= 4 ? APPLY_STATES[data.getApplyStatus()] : "");
            tv_create_time.setText(data.getCreateTime());
            // step counts from 0, so step 2 is shown as 第3步.
            tv_step.setText("第" + (data.getStep() + 1) + "步");
            tv_up_people.setText(data.getUserName());
            // Step 0 is the submission itself and reads 提交申请 whatever its audit status. A later
            // step reads 通过 for 1, 拒绝 for 2 and 审核中 for any other value.
            tv_result.setText(data.getStep() == 0 ? "提交申请" : data.getAuditStatus() == 1 ? "通过" : data.getAuditStatus() == 2 ? "拒绝" : "审核中");
            tv_result.setTextColor(data.getAuditStatus() == 2 ? Color.RED : 0xFF2C72C8);
        });
    }

    /**
     * 未读消息的红点
     */
    private void getNoReadMsg() {
        // Guarded here as well as in refresh, since the RxBus events call it directly and may fire
        // while no user is logged in.
        if (!AppUtils.isLoginUser(mContext)) {
            return;
        }
        request(RetrofitManager.getInstance(5, 1).getNoReadMsg(), (NoReadMsgBean bean) -> {
            if ("200".equals(String.valueOf(bean.getCode()))) {
                ll_message_dot.setVisibility(bean.getData().getMessageNum() > 0 ? View.VISIBLE : View.GONE);
                ll_dong_tai_dot.setVisibility(bean.getData().getDynamicNum() > 0 ? View.VISIBLE : View.GONE);
                ll_question_dot.setVisibility(bean.getData().getQuestionNum() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private <T> void request(Observable<T> observable, final Action1<T> onNext) {
        // Set before every request, since the requests read the token through this context.
        RetrofitManager.getInstance(5, 1).setContext(mContext);
        observable.compose(RxSchedulers.<T>defaultSchedulers())
                .compose(this.<T>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any failed request stops the pull spinner; a success stops it only in
                        // getUserDetails.
                        smFresh.finishRefresh();
                    }

                    @Override
                    public void onNext(T bean) {
                        onNext.call(bean);
                    }
                });
    }

    /**
     * The first switch handles the entries open to anyone and returns. The second runs only for a
     * logged-in user.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;//防止快速点击两次
        }
        switch (view.getId()) {
            case R.id.ll_about:
                startActivity(new Intent(mActivity, ActivityAbout.class));
                return;
            case R.id.ll_connect_us:
                DialogHelper.showMaterialMenuDialog(mActivity, "取消", "立即联系", "提示", "您将拨打电话：000-00000000", false, new DialogHelper.OnDialogClick() {
                    @Override
                    public void onEnsuerClick(Dialog dialog) {
                        APPUtils.callAnyone(mActivity, "000-00000000");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                return;
        }
        // Every other id reaches this check, so an unknown id also sends a logged-out user to
        // login.
        if (!AppUtils.isLoginUser(mContext)) {//判断是否登录
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.ll_set:
                startActivity(new Intent(mActivity, ActivitySet.class));
                break;
            case R.id.rl_my_message:
                startActivity(new Intent(mActivity, ActivityMessage.class));
                break;
            case R.id.ll_my_trends:
                startActivity(new Intent(mActivity, ActivityMyTrends.class));
                break;
            case R.id.ll_my_question:
                startActivity(new Intent(mActivity, ActivityMyQuestion.class));
                break;
            case R.id.ll_my_notice:
                startActivity(new Intent(mActivity, ActivityMyNotice.class));
                break;
            case R.id.ll_my_apply:
                // Index 0 comes from the whole-list entry; 1 to 4 follow the counters tv_apply1 to
                // tv_apply4.
                ActivityMyApply.start(mActivity, 0);
                break;
            case R.id.ll_waite_look:
                ActivityMyApply.start(mActivity, 1);
                break;
            case R.id.ll_looking:
                ActivityMyApply.start(mActivity, 2);
                break;
            case R.id.ll_look_access:
                ActivityMyApply.start(mActivity, 3);
                break;
            case R.id.ll_look_refuse:
                ActivityMyApply.start(mActivity, 4);
                break;
        }
    }
}
