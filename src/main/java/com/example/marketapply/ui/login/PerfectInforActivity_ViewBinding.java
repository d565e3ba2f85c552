/*
 * Binds the profile screen's views to PerfectInforActivity fields and sends clicks on six views to
 * its onViewClicked method, which tells them apart by the view's id. The constructor looks up
 * every view, casts the ones that back fields, and keeps each clicked view so that unbind can
 * detach its listener. unbind then nulls the fields, detaches the listeners and clears the target,
 * and it throws if it is called a second time.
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
 * Description: 完善信息
 */
public class PerfectInforActivity_ViewBinding<T extends PerfectInforActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  protected T target;

  /**
   * Private view fields hold the clicked views only so that unbind can remove their listeners.
   */
  private View view2131231476;

  private View view2131231421;

  private View view2131231422;

  private View view2131230988;

  private View view2131231107;

  private View view2131230808;

  public PerfectInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // The title's right button is looked up once, stored in titleRightBut and given the listener,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_right_but, "field 'titleRightBut' and method 'onViewClicked'");
    target.titleRightBut = Utils.castView(view, R.id.tv_right_but, "field 'titleRightBut'", TextView.class);
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goal_a, "field 'tvGoalA' and method 'onViewClicked'");
    target.tvGoalA = Utils.castView(view, R.id.tv_goal_a, "field 'tvGoalA'", TextView.class);
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goal_b, "field 'tvGoalB' and method 'onViewClicked'");
    target.tvGoalB = Utils.castView(view, R.id.tv_goal_b, "field 'tvGoalB'", TextView.class);
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are fields only and get no listener, so unbind clears them but has nothing
    // to detach.
    target.edit_nick_name = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'edit_nick_name'", EditText.class);
    target.user_head_img = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'user_head_img'", ImageView.class);
    // The back button, the head image row and the submit button are click targets that have no
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_head_img, "method 'onViewClicked'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view2131230808 = view;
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
    // A second unbind fails here instead of on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.titleRightBut = null;
    target.tvGoalA = null;
    target.tvGoalB = null;
    target.edit_nick_name = null;
    target.user_head_img = null;

    // Removing each listener drops that listener's reference to the target, so the views no longer
    // hold the activity through it.
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;

    // Cleared last, so the check above only marks a finished unbind.
    this.target = null;
  }
}
