/*
 * Connects ReverseSercetActivity to its layout. It looks up each required view by id, stores eight
 * of them in the activity's fields, and routes taps on five views to onViewClicked. unbind
 * reverses this: it clears the fields, detaches the listeners, and drops the target. unbind may
 * run only once per binding, because a second call throws IllegalStateException.
 */
package com.example.marketapply.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ReverseSercetActivity_ViewBinding<T extends ReverseSercetActivity> implements Unbinder {
	/**
	 * The activity being bound. unbind sets it to null, which is how a repeated unbind is
	 * detected.
	 */
	protected T target;
	
	/**
	 * These five fields keep the views that got click listeners (get-code, back, submit,
	 * clear-phone, clear-password, in constructor order), so unbind can remove the listeners.
	 */
	private View view2131231420;
	private View view2131230988;
	private View view2131230807;
	private View view2131231045;
	private View view2131231046;
	
	@UiThread
	public ReverseSercetActivity_ViewBinding(final T target, View source) {
		this.target = target;
		
		View view;
		// A missing view or one of the wrong type throws. The quoted text names the field in that
		// error message.
		target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
		target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'editPhonenum'", EditText.class);
		target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
		target.editMessageCode = Utils.findRequiredViewAsType(source, R.id.edit_message_code, "field 'editMessageCode'", EditText.class);
		target.btClearInputPhone = Utils.findRequiredViewAsType(source, R.id.bt_clear_input_phone, "field 'btClearInputPhone'", ImageView.class);
		target.btClearInputPsw = Utils.findRequiredViewAsType(source, R.id.bt_clear_input_psw, "field 'btClearInputPsw'", ImageView.class);
		// The get-code view is both a field and a click source, so it is found once, then cast for
		// the field and also given a listener.
		view = Utils.findRequiredView(source, R.id.tv_get_msg_num, "field 'tvGetMsgNum' and method 'onViewClicked'");
		target.tvGetMsgNum = Utils.castView(view, R.id.tv_get_msg_num, "field 'tvGetMsgNum'", TextView.class);
		view2131231420 = view;
		// Taps go through DebouncingOnClickListener before reaching onViewClicked, which applies
		// its own double-click check as well.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
		// Back, submit and the two clear containers are only click sources; no activity field
		// receives them.
		view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
		view2131230988 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
		view2131230807 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_clear_input_phone, "method 'onViewClicked'");
		view2131231045 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_clear_input_psw, "method 'onViewClicked'");
		view2131231046 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}
	
	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, because target is cleared at the end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		// Clears the fields so the activity no longer holds its views after unbinding.
		target.titleContent = null;
		target.editPhonenum = null;
		target.editPsw = null;
		target.editMessageCode = null;
		target.btClearInputPhone = null;
		target.btClearInputPsw = null;
		target.tvGetMsgNum = null;
		target.tvCountDown = null;
		
		// Detaching each listener removes the reference from the view back to the activity.
		view2131231420.setOnClickListener(null);
		view2131231420 = null;
		view2131230988.setOnClickListener(null);
		view2131230988 = null;
		view2131230807.setOnClickListener(null);
		view2131230807 = null;
		view2131231045.setOnClickListener(null);
		view2131231045 = null;
		view2131231046.setOnClickListener(null);
		view2131231046 = null;
		
		this.target = null;
	}
}
