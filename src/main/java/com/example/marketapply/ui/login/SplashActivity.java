/*
 * Starts the app. It ensures a device id is stored, then either asks for agreement consent or,
 * after 400 ms, opens MainActivity. Consent is kept under the "is_st_read3" preference: a stored
 * "0" shows dialog1, and accepting in either dialog saves "1". Declining in dialog1 opens dialog2,
 * which can exit the screen, accept, or go back to dialog1. goToMain leaves only when the network
 * is available; otherwise it shows a toast and the splash screen stays.
 */
package com.example.marketapply.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.app.HyKjApp;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.utils.AppUtils;
import com.example.marketapply.utils.ExampleUtil;
import com.example.marketapply.utils.NetUtil;
import com.example.marketapply.utils.SharePreUtils;

public class SplashActivity extends BaseAppCompatActivity {
	/**
	 * Both dialogs are created on first use and reused, but each show inflates a new content view
	 * and new listeners.
	 */
	Dialog dialog1;
	Dialog dialog2;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}
	
	@Override
	public void initViews() {
		// An id is generated only when none is stored, so later launches keep the first one.
		if (TextUtils.isEmpty(SharePreUtils.getDeviceId(SPKey.DeviceID, this))) {
			SharePreUtils.saveDeviceId(AppUtils.getUniquePsuedoID(), SPKey.DeviceID, this);
		}
		String isReadStr = SharePreUtils.getStRead("is_st_read3", mContext);
		// Only exactly "0" shows the dialog; any other stored value goes straight to the delayed
		// jump.
		if (isReadStr.equals("0")) {
			showDialog1();
		} else {
			new Handler().postDelayed(new Runnable() {
				//使用handler的postDelayed实现延时跳转
				@Override
				public void run() {
					goToMain();
				}
			}, 400);
		}
		
	}
	
	private void showDialog1() {
		if (dialog1 == null) {
			dialog1 = new Dialog(this, R.style.StyleTransparenDialog);
		}
		View contentView = View.inflate(this, R.layout.item_splash_dialog, null);
		int windowWidth = ExampleUtil.getScreenWidth(mContext);
		Window dialogWindow = dialog1.getWindow();
		WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.CustomDialog);
		dialog1.setContentView(contentView);
		dialog1.setCanceledOnTouchOutside(false);
		// Width is the screen width minus two margins of dip2px(40). For example, if that returns
		// 120 on a 1080 px screen, the dialog is 840 px wide.
		mLayoutParams.width = windowWidth - ExampleUtil.dip2px(40) * 2;
		mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(mLayoutParams);
		TextView btCancel = (TextView) contentView.findViewById(R.id.bt_cancel);
		TextView btEnsure = (TextView) contentView.findViewById(R.id.bt_ensure);
		TextView info = (TextView) contentView.findViewById(R.id.tv_info_agreement);
		initAgreement(info);
		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining saves nothing and moves on to the second dialog.
				dialog1.dismiss();
				showDialog2();
			}
		});
		btEnsure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				// Consent is saved before the delayed jump, so later launches skip the dialog even
				// if goToMain stays here for lack of network.
				SharePreUtils.saveStRead("1", "is_st_read3", mContext);
				new Handler().postDelayed(new Runnable() {
					//使用handler的postDelayed实现延时跳转
					@Override
					public void run() {
						goToMain();
					}
				}, 400);
			}
		});
		dialog1.show();
	}
	
	private void initAgreement(TextView info) {
		// LinkMovementMethod is needed for the ClickableSpans to receive taps.
		info.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableString sp = new SpannableString("请充分阅读理解并同意《用户协议》和《隐私政策》服务条款");
		// "用户协议" 设置点击事件
		sp.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				//处理事件
				Intent cpIntent = new Intent(mActivity, AgreementDetailActivity.class);
				// AgreementDetailActivity gets the page address under ADS_DATA_KEY and the heading
				// under "title".
				cpIntent.putExtra(AgreementDetailActivity.ADS_DATA_KEY, "http://203.0.113.10:8111/agreement.html");
				cpIntent.putExtra("title", "用户协议");
				mActivity.startActivity(cpIntent);
			}
		}, 10, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		sp.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				//处理事件
				Intent cpIntent = new Intent(mActivity, AgreementDetailActivity.class);
				cpIntent.putExtra(AgreementDetailActivity.ADS_DATA_KEY, "http://203.0.113.10:8111/gcscfwyszc.html");
				cpIntent.putExtra("title", "隐私政策");
				mActivity.startActivity(cpIntent);
			}
		}, 17, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// Colours the same two ranges as the clickable spans.
		sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color)), 10, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color)), 17, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		info.setText(sp);
	}
	
	private void showDialog2() {
		if (dialog2 == null) {
			dialog2 = new Dialog(this, R.style.StyleTransparenDialog);
		}
		View contentView = View.inflate(this, R.layout.item_splash_dialog2, null);
		int windowWidth = ExampleUtil.getScreenWidth(mContext);
		Window dialogWindow = dialog2.getWindow();
		WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.CustomDialog);
		dialog2.setContentView(contentView);
		dialog2.setCanceledOnTouchOutside(false);
		// Narrower than dialog1: the margin is dip2px(50) on each side instead of 40.
		mLayoutParams.width = windowWidth - ExampleUtil.dip2px(50) * 2;
		mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(mLayoutParams);
		
		TextView btCancel = (TextView) contentView.findViewById(R.id.cancel);
		TextView btEnsure = (TextView) contentView.findViewById(R.id.confirm);
		TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_see_dialog1);
		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
				// Finishing without saving consent means the next launch asks again.
				finish();
			}
		});
		btEnsure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
				// Same acceptance path as dialog1: save "1", then jump after 400 ms.
				SharePreUtils.saveStRead("1", "is_st_read3", mContext);
				new Handler().postDelayed(new Runnable() {
					//使用handler的postDelayed实现延时跳转
					@Override
					public void run() {
						goToMain();
					}
				}, 400);
				
			}
		});
		tvMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to the first dialog, which is rebuilt with fresh content.
				dialog2.dismiss();
				showDialog1();
			}
		});
		dialog2.show();
	}
	
	private void goToMain() {
		// With no network, only a toast appears and the activity stays open with no further
		// navigation.
		if (!NetUtil.isNetworkAvailable()) {
			Toast.makeText(HyKjApp.getAppContext(), HyKjApp.getAppContext().getString(R.string.internet_error),
					Toast.LENGTH_SHORT).show();
		} else {
			//开启一个新的activity
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			// Finishing after starting MainActivity keeps the splash screen out of the back stack.
			this.finish();
		}
	}
}
