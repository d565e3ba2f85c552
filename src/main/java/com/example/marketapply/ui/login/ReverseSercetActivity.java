/*
 * Runs the password-reset screen: the user requests an SMS code for a phone number, then submits
 * the phone, the code and a new password. onViewClicked handles every tap; its two request
 * branches validate the input, show a loading dialog, and call getCheckNum or resetSecret. Both
 * requests end their subscription when the activity is destroyed, and every callback closes the
 * loading dialog. A successful code request hides the get-code button and starts a 60-second
 * TimeCount, whose onFinish shows the button again. A successful reset closes the screen.
 */
package com.example.marketapply.ui.login;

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
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.MsgBean;
import com.example.marketapply.model.ResetSecretBean;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.FormatUtil;
import com.example.marketapply.utils.commonutils.SycClickUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscriber;

public class ReverseSercetActivity extends BaseAppCompatActivity {
	/**
	 * Package-private so ReverseSercetActivity_ViewBinding can assign these views and set them
	 * back to null in unbind.
	 */
	EditText   editPhonenum;
	EditText   editPsw;
	EditText   editMessageCode;
	ImageView btClearInputPhone;
	ImageView btClearInputPsw;
	TextView tvGetMsgNum;
	TextView tvCountDown;
	TextView titleContent;
	
	/**
	 * Last phone number that passed validation on the get-code tap. It is empty until then, and
	 * getCheckNum sends whatever it holds.
	 */
	private String userNum = "";
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_reverse_secret;
	}
	
	@Override
	public void initViews() {
		titleContent.setText("找回密码");
		// The clear icon shows only while the field has text. Clearing the field through its icon
		// fires this again and hides the icon.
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
	 * Click target for all five bound views. The NoDoubleClickUtils check drops a rapid repeat
	 * before any branch runs, on top of the debouncing already done in the binding.
	 */
	public void onViewClicked(View view) {
		if (NoDoubleClickUtils.isDoubleClick()) {
			return;
		}
		
		switch (view.getId()) {
			case R.id.iv_back_but:
				finish();
				break;
			case R.id.ll_clear_input_phone:
				editPhonenum.setText("");
				break;
			case R.id.ll_clear_input_psw:
				editPsw.setText("");
				break;
			case R.id.tv_get_msg_num://获取验证码
				
				// Checks run in order: empty, then mobile format. Each failure shows a toast and
				// returns before any request or loading dialog.
				String phoneNum = editPhonenum.getText().toString().trim();
				if (TextUtils.isEmpty(phoneNum)) {
					ToastUitl.showInfo("请输入手机号~");
					return;
				}
				if (!FormatUtil.isMobileNO(phoneNum)) {
					ToastUitl.showInfo("请输入正确的手机号~");
					return;
				}
				// Stored before the request because getCheckNum takes no argument and reads this
				// field.
				this.userNum = phoneNum;
				LoadingDialog.showCustomerLoading(mActivity);
				getCheckNum();
				break;
			case R.id.bt_register:
				// The submit button has a second guard, SycClickUtils, which tells the user why
				// the tap was ignored.
				if (SycClickUtils.isFastClick()) {
					ToastUitl.showInfo("请不要点击太过频繁~");
					return;
				}
				String phone = editPhonenum.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					ToastUitl.showInfo("请输入手机号~");
					return;
				}
				if (!FormatUtil.isMobileNO(phone)) {
					ToastUitl.showInfo("请输入正确的手机号~");
					return;
				}
				
				String msgNum = editMessageCode.getText().toString().trim();
				if (TextUtils.isEmpty(msgNum)) {
					ToastUitl.showInfo("请输入验证码~");
					return;
				}
				String psw = editPsw.getText().toString().trim();
				if (TextUtils.isEmpty(psw)) {
					ToastUitl.showInfo("请输入密码~");
					return;
				}
				// Length is measured after trim, so " 12345 " counts as 5 characters and is
				// rejected.
				if (psw.length() < 6) {
					ToastUitl.showInfo("密码不能少于6位~");
					return;
				}
				
				//显示加载dialog
				LoadingDialog.showCustomerLoading(mActivity);
				// Argument order is code, password, phone, matching the parameters of resetSecret.
				resetSecret(msgNum, psw, phone);
				break;
			default:
				break;
		}
	}
	
	//重置密码
	public void resetSecret(String captcha, String resetPassword, String phone) {
		final RetrofitManager resetSecret = RetrofitManager.getInstance(5, 1);
		resetSecret.setContext(mContext);
		// defaultSchedulers sets where the request and its callbacks run. bindUntilEvent(DESTROY)
		// unsubscribes when the activity is destroyed, so no callback touches views after that.
		resetSecret.resetSecret(captcha, resetPassword, phone).
				compose(RxSchedulers.<ResetSecretBean>defaultSchedulers()).
				compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new Subscriber<ResetSecretBean>() {
					// The loading dialog is cancelled on completion, error and each result, so it
					// never stays open. Errors are only printed.
					@Override
					public void onCompleted() {
						LoadingDialog.cancelDialogForLoading();
					}
					
					@Override
					public void onError(Throwable e) {
						LoadingDialog.cancelDialogForLoading();
						e.printStackTrace();
					} 
					
					@Override
					public void onNext(final ResetSecretBean resetSecretBean) {
						LogU.e("--registerUser--:" + resetSecretBean.toString());
						LoadingDialog.cancelDialogForLoading();
						// String.valueOf lets the check work whatever type getCode returns. For
						// example, 200 or "200" both become "200", while null becomes "null" and
						// falls to the else branch.
						if ("200".equals(String.valueOf(resetSecretBean.getCode()))) {
							ToastUitl.showSuccess("修改成功！");
							// Closing the screen is the only success action. The new password is
							// not kept here.
							finish();
						} else {
							ToastUitl.showInfo(resetSecretBean.getMsg());
						}
					}
				});
	}
	
	
	//获取验证码
	public void getCheckNum() {
		final RetrofitManager getMessageNum = RetrofitManager.getInstance(5, 1);
		getMessageNum.setContext(mContext);
		getMessageNum.getMessageNum(userNum).
				compose(RxSchedulers.<MsgBean>defaultSchedulers()).
				compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new Subscriber<MsgBean>() {
					@Override
					public void onCompleted() {
						LoadingDialog.cancelDialogForLoading();
					}
					
					@Override
					public void onError(Throwable e) {
						LoadingDialog.cancelDialogForLoading();
						e.printStackTrace();
					}
					
					@Override
					public void onNext(final MsgBean msgBean) {
						LogU.e("--getCheckNum--" + msgBean.toString());
						LoadingDialog.cancelDialogForLoading();
						// Swapping the views removes the get-code button, so another code cannot
						// be requested until the countdown finishes.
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
	
	/**
	 * Countdown started by the latest successful code request.
	 */
	private TimeCount time;
	
	private void startTask() {
		// 60000 ms in total with a tick every 1000 ms, about 60 labelled ticks.
		time = new TimeCount(60000, 1000);
		time.start();
	}
	/**
	 * 计时
	 */
	class TimeCount extends CountDownTimer {
		
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction. For example, 59400 ms left shows "59s".
			tvCountDown.setText((millisUntilFinished / 1000) + "s");
		}
		
		@Override
		public void onFinish() {
			// Reverses the swap made on a successful code request, so the user can ask for a new
			// code.
			tvCountDown.setVisibility(View.GONE);
			tvGetMsgNum.setVisibility(View.VISIBLE);
		}
		
	}
	
	
}
