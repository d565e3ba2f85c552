/*
 * Drives a phone-number sign-up screen: it checks the phone, SMS code and password fields, asks
 * the server for a verification code and then submits the registration through RetrofitManager.
 * Every tap on the screen arrives in onViewClicked, which validates input and calls getCheckNum or
 * registerUser. A successful code request swaps the get-code label for a 60-second TimeCount
 * countdown. A successful registration writes the token and the login user's fields into
 * SharePreUtils, then opens PerfectInforActivity and closes this screen. The agreement checkbox
 * state isStRead is saved under "is_st_read2" and restored in initViews, and registration is
 * refused while it is false.
 */
package com.example.marketapply.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.MsgBean;
import com.example.marketapply.model.RegisterBean;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.FormatUtil;
import com.example.marketapply.utils.commonutils.SycClickUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;

public class RegisterActivity extends BaseAppCompatActivity {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.edit_phone_num)
    EditText editPhonenum;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_message_code)
    EditText editMessageCode;
    @BindView(R.id.bt_clear_input_phone)
    ImageView btClearInputPhone;
    @BindView(R.id.bt_clear_input_psw)
    ImageView btClearInputPsw;
    @BindView(R.id.tv_get_msg_num)
    TextView tvGetMsgNum;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_st_read)
    ImageView iv_st_read;
    /**
     * Countdown that locks the get-code label; startTask replaces it with a new instance each time
     * a code is sent.
     */
    private TimeCount time;
    /**
     * Phone number copied in only after the get-code branch passes validation, and getCheckNum
     * sends this value, so it must be set before that call. Registration reads the field's current
     * text instead, so the two can differ if the number is edited after a code is requested.
     */
    private String userNum = "";
    /**
     * Starts false and becomes true on open only if the stored value is exactly "1".
     */
    private boolean isStRead = false; // 条款是否已勾选

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Sets the title, restores the agreement checkbox from preferences and attaches watchers that
     * tie each clear button to its field.
     */
    @Override
    public void initViews() {
        titleContent.setText("手机号注册");

        // 恢复上次保存的协议勾选状态
        String isRead = SharePreUtils.getStRead("is_st_read2", mContext);
        LogU.e("--isRead--:" + isRead);

        // Only the stored values "0" and "1" change anything; any other value leaves isStRead
        // false and the icon as the layout sets it. Each branch writes back the same value it
        // read.
        if (isRead.equals("0")) {
            isStRead = false;
            iv_st_read.setImageResource(R.mipmap.st_noread2);
            SharePreUtils.saveStRead("0", "is_st_read2", mContext);
        }
        if (isRead.equals("1")) {
            isStRead = true;
            iv_st_read.setImageResource(R.mipmap.st_read2);
            SharePreUtils.saveStRead("1", "is_st_read2", mContext);
        }

        // Only afterTextChanged does work: the clear button is shown while the phone field has
        // text and hidden when it is empty.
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

        // Same rule for the password field and its clear button.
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


    /**
     * NoDoubleClickUtils runs before the switch, so a repeated tap is dropped for every view
     * listed here; the register branch adds a second SycClickUtils check that also shows a toast.
     */
    @OnClick({R.id.iv_back_but, R.id.tv_user_agreement, R.id.tv_safe_secret,
            R.id.bt_register, R.id.tv_get_msg_num, R.id.ll_clear_input_phone,
            R.id.ll_clear_input_psw, R.id.iv_st_read})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                this.finish();
                break;
            case R.id.tv_user_agreement: //用户协议
                Intent intent1 = new Intent(mActivity, AgreementDetailActivity.class);
                intent1.putExtra(AgreementDetailActivity.ADS_DATA_KEY, "http://203.0.113.10:8111/agreement.html");
                intent1.putExtra("title", "用户协议");
                mActivity.startActivity(intent1);
                break;
            case R.id.tv_safe_secret://隐私政策
                Intent intent2 = new Intent(mActivity, AgreementDetailActivity.class);
                intent2.putExtra(AgreementDetailActivity.ADS_DATA_KEY, "http://203.0.113.10:8111/gcscfwyszc.html");
                intent2.putExtra("title", "隐私政策");
                mActivity.startActivity(intent2);
                break;
            // Emptying the text fires the watcher above, which hides the clear button again.
            case R.id.ll_clear_input_phone:
                editPhonenum.setText("");
                break;
            case R.id.ll_clear_input_psw:
                editPsw.setText("");
                break;
            // The phone must be non-empty and pass FormatUtil.isMobileNO. Only then is it stored
            // in userNum and the loading dialog shown; getCheckNum's callbacks dismiss that
            // dialog.
            case R.id.tv_get_msg_num://获取验证码
                String inputPhoneNum = editPhonenum.getText().toString().trim();
                if (TextUtils.isEmpty(inputPhoneNum)) {
                    ToastUitl.showInfo("请输入手机号~");
                    return;
                } else if (!FormatUtil.isMobileNO(inputPhoneNum)) {
                    ToastUitl.showInfo("请输入正确的手机号~");
                    return;
                }
                userNum = inputPhoneNum;
                LoadingDialog.showCustomerLoading(mActivity);
                getCheckNum();
                break;
            // Checks run in a fixed order (phone, code, password, agreement) and the first failure
            // shows its toast and returns, so only one message appears per tap. For example, a
            // password of "abc12" has 5 characters after trimming and stops at the length check,
            // even if the agreement is also unticked.
            case R.id.bt_register://注册
                if (SycClickUtils.isFastClick()) {
                    ToastUitl.showInfo("请不要点击太过频繁~");
                    return; // true表示快速点击了
                }
                String phoneNum = editPhonenum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUitl.showInfo("请输入手机号~");
                    return;
                } else if (!FormatUtil.isMobileNO(phoneNum)) {
                    ToastUitl.showInfo("请输入正确的手机号~");
                    return;
                }

                String checkCode = editMessageCode.getText().toString().trim();
                if (TextUtils.isEmpty(checkCode)) {
                    ToastUitl.showInfo("请输入验证码~");
                    return;
                }

                String psw = editPsw.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    ToastUitl.showInfo("请输入密码~");
                    return;
                } else if (psw.length() < 6) {
                    ToastUitl.showInfo("密码不能少于6位~");
                    return;
                }

                if (!isStRead) {
                    ToastUitl.showInfo("请勾选用户协议与隐私政策");
                    return;
                }

                LoadingDialog.showCustomerLoading(mActivity);
                registerUser(checkCode, psw, phoneNum);
                break;
            // Flips the flag, swaps the icon and saves "0" or "1" at once, so the next opening of
            // the screen restores the same choice.
            case R.id.iv_st_read: // 是否勾选协议
                if (isStRead) {
                    isStRead = false;
                    iv_st_read.setImageResource(R.mipmap.st_noread2);
                    SharePreUtils.saveStRead("0", "is_st_read2", mContext);
                } else {
                    isStRead = true;
                    iv_st_read.setImageResource(R.mipmap.st_read2);
                    SharePreUtils.saveStRead("1", "is_st_read2", mContext);
                }
                break;
        }
    }

    /***注册用户*/
    public void registerUser(String code, String inputPsw, String userNum) {
        // Arguments go to registerNewUser as code, password, phone; the caller passes checkCode,
        // psw and phoneNum in that order. bindUntilEvent(DESTROY) ends the subscription when the
        // activity is destroyed, so the callbacks do not run on released views.
        RetrofitManager manager = RetrofitManager.getInstance(5, 1);
        manager.setContext(mContext);
        manager.registerNewUser(code, inputPsw, userNum).compose(RxSchedulers.defaultSchedulers())
                .compose(this.<RegisterBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<RegisterBean>() {
                    @Override
                    public void onCompleted() {
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final RegisterBean marketInfo) {
                        LogU.e("--registerUser--:" + marketInfo.toString());
                        LoadingDialog.cancelDialogForLoading();
                        // String.valueOf turns the response code into text before it is compared
                        // with "200". Any other code shows the same already-registered toast,
                        // whatever the server's actual reason.
                        if ("200".equals(String.valueOf(marketInfo.getCode()))) {
                            // The token goes under SPKey.TOKEN and the user id is stored as an
                            // int. Each text field that follows is saved as its value, or as an
                            // empty string when it is null, so every key is written after a
                            // successful registration.
                            SharePreUtils.saveConfig(marketInfo.getToken(), SPKey.TOKEN, mContext);
                            SharePreUtils.saveIntUserInfo(mContext, "user_id", marketInfo.getLoginUser().getUserId());
                            if (marketInfo.getLoginUser().getUserName() != null && marketInfo.getLoginUser().getUserName() != "") {
                                SharePreUtils.saveStringUserInfo(mContext, "user_name", marketInfo.getLoginUser().getUserName() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "user_name", "");
                            }
                            if (marketInfo.getLoginUser().getMarketId() != null && marketInfo.getLoginUser().getMarketId() != "") {
                                SharePreUtils.saveStringUserInfo(mContext, "market_id", marketInfo.getLoginUser().getMarketId() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "market_id", "");
                            }
                            if (marketInfo.getLoginUser().getMarketName() != null && marketInfo.getLoginUser().getMarketName() != "") {
                                SharePreUtils.saveStringUserInfo(mContext, "market_name", marketInfo.getLoginUser().getMarketName() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "market_name", "");
                            }
                            if (marketInfo.getLoginUser().getNickName() != null && marketInfo.getLoginUser().getNickName() != "") {
                                SharePreUtils.saveStringUserInfo(mContext, "nick_name", marketInfo.getLoginUser().getNickName() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "nick_name", "");
                            }
                            if (marketInfo.getLoginUser().getPhonenumber() != null && marketInfo.getLoginUser().getPhonenumber() != "") {
                                SharePreUtils.saveStringUserInfo(mContext, "user_mobile", marketInfo.getLoginUser().getPhonenumber() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "user_mobile", "");
                            }
                            if (marketInfo.getLoginUser().getAvatar() != null && marketInfo.getLoginUser().getAvatar() != "") {
                                SharePreUtils.saveStringUserInfo(mContext, "user_img", marketInfo.getLoginUser().getAvatar() + "");
                            } else {
                                SharePreUtils.saveStringUserInfo(mContext, "user_img", "");
                            }
                            // The next screen is started and this one is finished, so Back does
                            // not return to the sign-up form.
                            ToastUitl.showSuccess("注册成功！请完善信息");
                            Intent intent = new Intent(mActivity, PerfectInforActivity.class);

                            startActivity(intent);
                            finish();
                        } else {
                            ToastUitl.showInfo("该手机号已注册,请直接登录");
                        }
                    }
                });

    }

    /*------------------------------获取验证码接口--------------------------*/
    public void getCheckNum() {
        RetrofitManager manager = RetrofitManager.getInstance(5, 1);
        manager.setContext(mContext);
        // Sends the number saved in userNum, which is bound to the activity's lifetime in the same
        // way as registerUser.
        manager.getMessageNum(userNum).compose(RxSchedulers.defaultSchedulers())
                .compose(this.<MsgBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<MsgBean>() {
                    @Override
                    public void onCompleted() {
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final MsgBean msgBean) {
                        LogU.e("--getCheckNum--" + msgBean.toString());
                        LoadingDialog.cancelDialogForLoading();
                        // On "200" the countdown label replaces the get-code label and the timer
                        // starts; any other code shows the server's own message and leaves the
                        // label clickable.
                        if ("200".equals(String.valueOf(msgBean.getCode()))) {
                            tvCountDown.setVisibility(View.VISIBLE);
                            tvGetMsgNum.setVisibility(View.GONE);
                            startTask();
                        } else {
                            ToastUitl.showInfo(msgBean.getMsg());
                        }
                    }
                });
    }


    private void startTask() {
        // 60 000 ms in total with a 1 000 ms interval, so onTick fires about once a second while
        // the countdown shows roughly 60s down to 1s.
        time = new TimeCount(60 * 1000, 1 * 1000);
        time.start();
    }

    /**
     * Inner class, so it can reach the activity's two labels; onFinish hides the countdown and
     * shows the get-code label again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCountDown.setVisibility(View.GONE);
            tvGetMsgNum.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 59 500 ms left shows "59s".
            tvCountDown.setText(millisUntilFinished / 1000 + "s");
        }

    }
}
