/*
 * Connects ActivitySet's view fields and click handling to its inflated layout in the ButterKnife
 * binding pattern. The constructor looks up each required view by id, with Utils failing if one is
 * missing, and assigns it to the matching field on the target. For clickable rows it also sets a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Views given listeners are kept
 * in fields so unbind can detach them; unbind then clears the target's fields and this object's
 * reference, and can succeed only once.
 */
package com.example.marketapply.ui.mine.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivitySet_ViewBinding<T extends ActivitySet> implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  protected T target;

  /**
   * There is one field per view given a click listener, kept only so unbind can detach it.
   */
  private View headImageView;

  private View clearLocalView;

  private View rlRsetView;

  private View ivBackButView;

  private View btLogoutView;

  private View rlNickNameView;

  private View rlSecretEnterView;

  public ActivitySet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description naming the field and
    // method goes into its error message.
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", RelativeLayout.class);
    headImageView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, which
    // applies its own isDoubleClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that code only reads or writes get their field, with no listener.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    target.currentLocal = Utils.findRequiredViewAsType(source, R.id.current_local, "field 'currentLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_local, "field 'clearLocal' and method 'onViewClicked'");
    target.clearLocal = Utils.castView(view, R.id.clear_local, "field 'clearLocal'", RelativeLayout.class);
    clearLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    // rl_rset and the rows after it have no field on the target; only their listeners are bound,
    // and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_rset, "method 'onViewClicked'");
    rlRsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    btLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'");
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret_enter, "method 'onViewClicked'");
    rlSecretEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops it from holding views of a layout that is gone.
    target.headImage = null;
    target.phoneNum = null;
    target.titleContent = null;
    target.userHeadImg = null;
    target.currentLocal = null;
    target.clearLocal = null;
    target.scrollView = null;
    target.tv_nick_name = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the target.
    headImageView.setOnClickListener(null);
    headImageView = null;
    clearLocalView.setOnClickListener(null);
    clearLocalView = null;
    rlRsetView.setOnClickListener(null);
    rlRsetView = null;
    ivBackButView.setOnClickListener(null);
    ivBackButView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlSecretEnterView.setOnClickListener(null);
    rlSecretEnterView = null;

    this.target = null;
  }
}
