/*
 * Login screen that checks the phone number, password and agreement tick-box, then sends the
 * credentials through RetrofitManager. On a "200" reply it stores the token and user profile in
 * SharedPreferences, closes the activity AppManager reports as previous, and opens MainActivity.
 * The tick-box state lives in isStRead and is mirrored to the "is_st_read" preference so it
 * survives restarts, while onResume wipes the stored user info every time the screen shows. The
 * agreement links open AgreementDetailActivity with a URL and title. A separate group of fields
 * scales a background image to the view's height and pans it horizontally, reversing direction at
 * each end; moveBackground starts that loop.
 */
package com.example.marketapply.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.LoginEntity;
import com.example.marketapply.utils.KeyBoardUtil;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baseapp.AppManager;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.FormatUtil;
import com.example.marketapply.utils.commonutils.SycClickUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonutils.VersionUtils;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;

/**
 * 登录
 */
public class LoginActivity extends BaseAppCompatActivity {

    /**
     * The ll_back view is both the back control (a click finishes the screen) and the image that
     * the panning animation moves.
     */
    @BindView(R.id.ll_back)
    ImageView moveBackground;
    @BindView(R.id.bt_clear_input_phone)
    LinearLayout btClearInputPhone;
    @BindView(R.id.edit_phonenum)
    EditText editPhonenum;
    @BindView(R.id.bt_clear_input_psw)
    LinearLayout btClearInputPsw;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.bt_login)
    TextView bt_login;

    /**
     * True once the user ticks the agreement; login is refused while it is false.
     */
    private boolean isStRead = false;
    @BindView(R.id.iv_st_read)
    ImageView iv_st_read;
    @BindView(R.id.close_keybord)
    RelativeLayout close_keybord;



    /**
     * phoneNumber and secret carry the validated, trimmed input from the click handler into
     * login(); both are set just before login() is called.
     */
    private String phoneNumber;
    private String secret;

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the USERINFO_NAME store each time this screen comes to the foreground, so no
        // profile from an earlier session remains while it shows.
        SharePreUtils.clearSharefs(SharePreUtils.USERINFO_NAME, mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }


    @Override
    public void initViews() {
        SetStatusBarColorWite();


        // Only "0" and "1" change the tick-box; any other stored value leaves isStRead false and
        // the image as laid out. Re-saving the same value leaves the preference unchanged.
        String isRead = SharePreUtils.getStRead("is_st_read", mContext);
        LogU.e("--isRead--:"+isRead);
        if(isRead.equals("0")){
            isStRead = false;
            iv_st_read.setImageResource(R.mipmap.st_noread);
            SharePreUtils.saveStRead("0", "is_st_read", mContext);
        }
        if(isRead.equals("1")){
            isStRead = true;
            iv_st_read.setImageResource(R.mipmap.st_read);
            SharePreUtils.saveStRead("1", "is_st_read", mContext);
        }

        //电话号码有内容时显示清空按钮
        editPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    btClearInputPhone.setVisibility(View.GONE);
                } else {
                    btClearInputPhone.setVisibility(View.VISIBLE);
                }
            }
        });
        //密码有内容时显示清空按钮
        editPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    btClearInputPsw.setVisibility(View.GONE);
                } else {
                    btClearInputPsw.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.bt_clear_input_phone, R.id.bt_clear_input_psw, R.id.bt_login,
            R.id.ll_forget_secret, R.id.ll_register, R.id.iv_st_read, R.id.tv_safe_secret,
            R.id.tv_user_agreement, R.id.ll_back,R.id.close_keybord})
    public void onViewClicked(View view) {
        // NoDoubleClickUtils drops rapid repeat taps on every bound view; the login button adds a
        // second throttle through SycClickUtils that also shows a toast.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_clear_input_phone:
                editPhonenum.setText("");
                break;
            case R.id.bt_clear_input_psw:
                editPsw.setText("");
                break;
            case R.id.bt_login:
                if(SycClickUtils.isFastClick()){
                    ToastUitl.showInfo("请不要点击太过频繁~");
                    return;
                }
                KeyBoardUtil.hideSoftInput(bt_login.getContext(), bt_login);
                // Checks run in order: empty phone, phone format via FormatUtil.isMobileNO, empty
                // password, password under 6 characters ("12345" fails, "123456" passes), then the
                // agreement tick. The first failure shows a toast and returns before the loading
                // dialog appears. Input is trimmed, so surrounding spaces neither count toward the
                // length nor get sent.
                String phone = editPhonenum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitl.showInfo("请输入账号~");
                    return;
                }
                if (!FormatUtil.isMobileNO(phone)) {
                    ToastUitl.showInfo("请输入正确的账号~");
                    return;
                }
                String secret = editPsw.getText().toString().trim();
                if (TextUtils.isEmpty(secret)) {
                    ToastUitl.showInfo("请输入密码~");
                    return;
                }
                if (secret.length() < 6) {
                    ToastUitl.showInfo("密码不能少于6位~");
                    return;
                }
                if (!isStRead) {
                    ToastUitl.showInfo("请勾选用户协议与隐私政策");
                    return;
                }
                // The loading dialog appears only after every check passes; each subscriber
                // callback dismisses it.
                LoadingDialog.showCustomerLoading(mActivity);
                phoneNumber = phone;
                this.secret = secret;
                login();
                break;
            case R.id.close_keybord:
                KeyBoardUtil.hideSoftInput(close_keybord.getContext(), close_keybord);
                break;
            case R.id.ll_forget_secret:
                startActivity(new Intent(mActivity, ReverseSercetActivity.class));
                break;

            case R.id.ll_register:
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
            case R.id.iv_st_read:
                // Flag, icon and preference are flipped together so the stored value matches what
                // initViews will restore next time.
                if (isStRead) {
                    isStRead = false;
                    iv_st_read.setImageResource(R.mipmap.st_noread);
                    SharePreUtils.saveStRead("0", "is_st_read", mContext);
                } else {
                    isStRead = true;
                    iv_st_read.setImageResource(R.mipmap.st_read);
                    SharePreUtils.saveStRead("1", "is_st_read", mContext);
                }
                break;
            case R.id.tv_safe_secret:
                // Both links open AgreementDetailActivity with a URL under ADS_DATA_KEY and a
                // "title" extra that replaces the default heading there.
                Intent ToZizhiZr = new Intent(mActivity, AgreementDetailActivity.class);
                ToZizhiZr.putExtra(AgreementDetailActivity.ADS_DATA_KEY, "http://203.0.113.10:8111/gcscfwyszc.html");
                ToZizhiZr.putExtra("title", "隐私政策");
                mActivity.startActivity(ToZizhiZr);
                break;
            case R.id.tv_user_agreement:
                Intent ToDCJianKong = new Intent(mActivity, AgreementDetailActivity.class);
                ToDCJianKong.putExtra(AgreementDetailActivity.ADS_DATA_KEY, "http://203.0.113.10:8111/agreement.html");
                ToDCJianKong.putExtra("title", "用户协议");
                mActivity.startActivity(ToDCJianKong);
        }
    }


    public void login() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        // Requests run on the schedulers from RxSchedulers, and bindUntilEvent(DESTROY) ends the
        // stream when the activity is destroyed, so callbacks stop reaching its views.
        retrofitManager
                .login(phoneNumber, secret)
                .compose(RxSchedulers.<LoginEntity>defaultSchedulers())
                .compose(this.<LoginEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<LoginEntity>() {

                    @Override
                    public void onCompleted() {
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error the dialog is dismissed and the stack trace printed; no message
                        // is shown to the user.
                        LoadingDialog.cancelDialogForLoading();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(final LoginEntity verifCodeEntity) {
                        LogU.e("--login--:"+verifCodeEntity.toString());
                        LoadingDialog.cancelDialogForLoading();
                        // The code is compared as text, so any code whose string form is "200"
                        // counts as success.
                        if ("200".equals(String.valueOf(verifCodeEntity.getCode()))) {
                            SharePreUtils.saveConfig(verifCodeEntity.getToken(), SPKey.TOKEN, mContext);
                            SharePreUtils.saveIntUserInfo(mContext, "user_id", verifCodeEntity.getLoginUser().getUserId());
                            // Each profile string is stored as the server value, or as "" when it
                            // is null.
                            if ((verifCodeEntity.getLoginUser().getUserName() != null) && (verifCodeEntity.getLoginUser().getUserName() != "")) {
                                SharePreUtils.saveStringUserInfo(mContext, "user_name", verifCodeEntity.getLoginUser().getUserName() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "user_name", "");
                            }
                            // A market id of 0 is stored as "", otherwise as its decimal text,
                            // e.g. 17 becomes "17".
                            if (verifCodeEntity.getLoginUser().getMarketId() == 0) {
                                SharePreUtils.saveStringUserInfo(mContext, "market_id", "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "market_id", verifCodeEntity.getLoginUser().getMarketId() + "");
                            }
                            if ((verifCodeEntity.getLoginUser().getMarketName() != null) && (verifCodeEntity.getLoginUser().getMarketName() != "")) {
                                SharePreUtils.saveStringUserInfo(mContext, "market_name", verifCodeEntity.getLoginUser().getMarketName() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "market_name", "");
                            }
                            if ((verifCodeEntity.getLoginUser().getNickName() != null) && (verifCodeEntity.getLoginUser().getNickName() != "")) {
                                SharePreUtils.saveStringUserInfo(mContext, "nick_name", verifCodeEntity.getLoginUser().getNickName() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "nick_name", "");
                            }
                            if ((verifCodeEntity.getLoginUser().getPhonenumber() != null) && (verifCodeEntity.getLoginUser().getPhonenumber() != "")) {
                                SharePreUtils.saveStringUserInfo(mContext, "user_mobile", verifCodeEntity.getLoginUser().getPhonenumber() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "user_mobile", "");
                            }
                            if ((verifCodeEntity.getLoginUser().getAvatar() != null) && (verifCodeEntity.getLoginUser().getAvatar() != "")) {
                                SharePreUtils.saveStringUserInfo(mContext, "user_img", verifCodeEntity.getLoginUser().getAvatar() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "user_img", "");
                            }
                            if ((verifCodeEntity.getLoginUser().getJpushId() != null) && (verifCodeEntity.getLoginUser().getJpushId() != "")) {
                                SharePreUtils.saveStringUserInfo(mContext, "login_return_regid", verifCodeEntity.getLoginUser().getJpushId() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "login_return_regid", "");
                            }
                            // Closes whichever activity AppManager reports as previous, then opens
                            // MainActivity and finishes this screen.
                            AppManager.getAppManager().finishActivity(AppManager.getAppManager().preActivity());
                            Intent toMainActivity = new Intent(mActivity, MainActivity.class);
                            mActivity.startActivity(toMainActivity);
                            finish();
                        } else {
                            // Any other code shows the server's msg and stores nothing, leaving
                            // the user on this screen.
                            ToastUitl.showInfo(verifCodeEntity.getMsg());
                        }
                    }
                });
    }


    /**
     * Each pass in one direction lasts 20000 ms, i.e. 20 seconds.
     */
    private static final int DURATION = 20000;
    // At first, we want to move from right to left
    private static final int RightToLeft = 1;
    // Then from left to right
    private static final int LeftToRight = 2;

    /**
     * Animation state: the running animator, the matrix applied to the image (scale plus
     * horizontal offset), the image bounds after that matrix, the next pass direction, and the
     * height-fitting scale.
     */
    private ValueAnimator mCurrentAnimator;
    private final Matrix mMatrix = new Matrix();
    private RectF mDisplayRect = new RectF();
    private int mDirection = RightToLeft;
    private float mScaleFactor;

    public void moveBackground() {
        // Runs only where VersionUtils.hasHoneycomb passes; the work is posted so the view has
        // been laid out and reports a real height.
        if (VersionUtils.hasHoneycomb()) {
            //calculate scaling so the image fills the height of the screen and we can scroll
            // it horizontally
            moveBackground.post(new Runnable() {
                @Override
                public void run() {
                    // Scale = view height / drawable intrinsic height; a 1920 px tall view and a
                    // 960 px image give 2, so a 1500 px wide image becomes 3000 px wide.
                    mScaleFactor = (float) moveBackground.getHeight() / (float) moveBackground
                            .getDrawable().getIntrinsicHeight();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    moveBackground.setImageMatrix(mMatrix);
                    animate();
                }
            });
        }
    }

    public void animate() {
        updateDisplayRect();
        if (mDirection == RightToLeft) {
            // Right-to-left targets left - (right - viewWidth), which aligns the image's right
            // edge with the view's right edge; with left 0, right 3000 and width 1080 the target
            // is -1920. Left-to-right returns to 0.
            animate(mDisplayRect.left, mDisplayRect.left - (mDisplayRect.right - moveBackground
                    .getWidth()));
        } else {
            animate(mDisplayRect.left, 0);
        }
    }

    public void updateDisplayRect() {
        // Mapping the intrinsic bounds through the current matrix gives the on-screen rectangle,
        // including the scale and the offset the last pass ended at.
        mDisplayRect.set(0, 0, moveBackground.getDrawable().getIntrinsicWidth(), moveBackground
                .getDrawable().getIntrinsicHeight());
        mMatrix.mapRect(mDisplayRect);
    }

    /**
     * Scrolls the background image horizontally from fromX to toX, then reverses direction.
     */
    private void animate(float fromX, float toX) {
        mCurrentAnimator = ValueAnimator.ofFloat(fromX, toX);
        mCurrentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float xVector = (Float) animation.getAnimatedValue();
                // The matrix is rebuilt from reset on every frame, so offsets replace each other
                // instead of accumulating: scale first, then move by the animated x.
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postTranslate(xVector, 0);
                moveBackground.setImageMatrix(mMatrix);
            }
        });
        mCurrentAnimator.setDuration(DURATION);
        mCurrentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When a pass ends, the direction flips and animate() recomputes the bounds from
                // the current matrix, so the image pans back the other way.
                if (mDirection == RightToLeft) {
                    mDirection = LeftToRight;
                } else {
                    mDirection = RightToLeft;
                }
                animate();
            }
        });
        mCurrentAnimator.start();
    }
}
