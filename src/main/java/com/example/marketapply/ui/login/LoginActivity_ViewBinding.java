/*
 * Binds the login screen's views to fields of a LoginActivity and sends clicks on ten views to its
 * single onViewClicked method, which tells them apart by the clicked view. The constructor looks
 * up each view in the source hierarchy and casts the ones that back a field. It keeps every
 * clicked view in a private field and gives it a debouncing click listener. unbind reverses this
 * by nulling the activity's fields, detaching every listener and dropping the target; it must run
 * once, after the constructor, because a second call throws.
 */
package com.example.marketapply.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * Description: 登录
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each private view field keeps a clicked view only so that unbind can remove its listener.
   */
  private View view2131230798;

  private View view2131230799;

  private View view2131230802;

  private View view2131230835;

  private View view2131231006;

  private View view2131231034;

  private View view2131231055;

  private View view2131231500;

  private View view2131231477;

  private View view2131231089;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the layout lacks the view,
    // so a layout missing any of these ids fails in the constructor instead of leaving a null
    // field.
    target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_phonenum, "field 'editPhonenum'", EditText.class);
    // A view that backs both a field and a click handler is looked up once as a plain View and
    // then cast, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.bt_clear_input_phone, "field 'btClearInputPhone' and method 'onViewClicked'");
    target.btClearInputPhone = Utils.castView(view, R.id.bt_clear_input_phone, "field 'btClearInputPhone'", LinearLayout.class);
    view2131230798 = view;
    // All listeners forward the clicked view to the same method; the debouncing base class drops a
    // repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_clear_input_psw, "field 'btClearInputPsw' and method 'onViewClicked'");
    target.btClearInputPsw = Utils.castView(view, R.id.bt_clear_input_psw, "field 'btClearInputPsw'", LinearLayout.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moveBackground = Utils.findRequiredViewAsType(source, R.id.move_background, "field 'moveBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onViewClicked'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", TextView.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_keybord, "field 'close_keybord' and method 'onViewClicked'");
    target.close_keybord = Utils.castView(view, R.id.close_keybord, "field 'close_keybord'", RelativeLayout.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_st_read, "field 'iv_st_read' and method 'onViewClicked'");
    target.iv_st_read = Utils.castView(view, R.id.iv_st_read, "field 'iv_st_read'", ImageView.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views only get click listeners and are not assigned to any activity field,
    // so unbind has no field to clear for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_secret, "method 'onViewClicked'");
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_secret, "method 'onViewClicked'");
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
    view2131231089 = view;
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
    // Calling unbind twice fails here instead of calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from keeping references to the views after the
    // binding is released.
    target.editPhonenum = null;
    target.btClearInputPhone = null;
    target.editPsw = null;
    target.btClearInputPsw = null;
    target.moveBackground = null;
    target.bt_login = null;
    target.close_keybord = null;
    target.iv_st_read = null;

    // Detaching each listener removes the anonymous listener's reference to the target, so the
    // views no longer hold the activity through it.
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;

    // Cleared last, so the null check above only sees a finished unbind.
    this.target = null;
  }
}
