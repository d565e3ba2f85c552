/*
 * Connects RegisterActivity's fields and click handler to its layout. The constructor looks up
 * each id in the source view, assigns the typed view to the matching field and, for clickable ids,
 * installs a listener that forwards to onViewClicked. It keeps its own references to the clickable
 * views so that unbind can detach their listeners, clear the activity's fields and then clear
 * target.
 */
package com.example.marketapply.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * Holds the activity and one view per click target; these references are the only path unbind has
 * to reach the listeners it must remove.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View tvGetMsgNumView;

  private View ivStReadView;

  private View backButView;

  private View userAgreementView;

  private View safeSecretView;

  private View registerButView;

  private View clearInputPhoneView;

  private View clearInputPswView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout or has a different view type.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'editPhonenum'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editMessageCode = Utils.findRequiredViewAsType(source, R.id.edit_message_code, "field 'editMessageCode'", EditText.class);
    target.btClearInputPhone = Utils.findRequiredViewAsType(source, R.id.bt_clear_input_phone, "field 'btClearInputPhone'", ImageView.class);
    target.btClearInputPsw = Utils.findRequiredViewAsType(source, R.id.bt_clear_input_psw, "field 'btClearInputPsw'", ImageView.class);
    // A view that is both a field and a click target is found once, cast to its field type, stored
    // for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_msg_num, "field 'tvGetMsgNum' and method 'onViewClicked'");
    target.tvGetMsgNum = Utils.castView(view, R.id.tv_get_msg_num, "field 'tvGetMsgNum'", TextView.class);
    tvGetMsgNumView = view;
    // DebouncingOnClickListener drops a click that comes right after an earlier one, which adds to
    // the double-click checks inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_st_read, "field 'iv_st_read' and method 'onViewClicked'");
    target.iv_st_read = Utils.castView(view, R.id.iv_st_read, "field 'iv_st_read'", ImageView.class);
    ivStReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views are not assigned to any activity field; only the reference kept here allows
    // their listener to be removed.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    backButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_secret, "method 'onViewClicked'");
    safeSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
    registerButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_input_phone, "method 'onViewClicked'");
    clearInputPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_input_psw, "method 'onViewClicked'");
    clearInputPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.titleContent = null;
    target.editPhonenum = null;
    target.editPsw = null;
    target.editMessageCode = null;
    target.btClearInputPhone = null;
    target.btClearInputPsw = null;
    target.tvGetMsgNum = null;
    target.tvCountDown = null;
    target.iv_st_read = null;

    // Each listener captures target, so it is removed before the reference to its view is dropped.
    tvGetMsgNumView.setOnClickListener(null);
    tvGetMsgNumView = null;
    ivStReadView.setOnClickListener(null);
    ivStReadView = null;
    backButView.setOnClickListener(null);
    backButView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    safeSecretView.setOnClickListener(null);
    safeSecretView = null;
    registerButView.setOnClickListener(null);
    registerButView = null;
    clearInputPhoneView.setOnClickListener(null);
    clearInputPhoneView = null;
    clearInputPswView.setOnClickListener(null);
    clearInputPswView = null;
    this.target = null;
  }
}
