/*
 * Connects the views of the "mine" fragment's layout to the fields of a FragmentMine, and sends
 * taps on thirteen clickable views to its single onViewClicked method, which tells them apart by
 * the tapped view. The constructor looks up every required view in the source hierarchy. It casts
 * the ones stored on the target and keeps its own reference to each clickable view. unbind then
 * reverses this in one pass: it nulls the target's view fields, detaches every listener and clears
 * target. A second unbind call therefore throws IllegalStateException.
 */
package com.example.marketapply.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets a subclass of FragmentMine reuse this binding while the listeners still
 * call the subclass's onViewClicked.
 */
public class FragmentMine_ViewBinding<T extends FragmentMine> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to detect that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Each of these View fields holds one clickable view found in the constructor; they are kept
   * only so unbind can remove the listener set on it.
   */
  private View view2131558684;

  private View view2131559631;

  private View view2131559630;

  private View view2131559625;

  private View view2131558688;

  private View view2131558689;

  private View view2131558694;

  private View view2131558696;

  private View view2131558698;

  private View view2131558700;

  private View view2131558702;

  private View view2131558704;

  /**
   * Plays the same role as the numbered fields above, for the notice entry.
   */
  private View llMyNoticeView;

  /**
   * target is final so the anonymous listeners below can capture it; source is the root view the
   * lookups search, and a missing view or a wrong type stops construction with an exception.
   */
  public FragmentMine_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description names the field, so a failed lookup reports which field could not be
    // filled.
    target.smFresh = Utils.findRequiredViewAsType(source, R.id.sm_Fresh, "field 'smFresh'", SmartRefreshLayout.class);
    target.ll_no_login = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'll_no_login'", LinearLayout.class);
    target.ll_is_login = Utils.findRequiredViewAsType(source, R.id.ll_is_login, "field 'll_is_login'", LinearLayout.class);
    target.ll_new_path_step = Utils.findRequiredViewAsType(source, R.id.ll_new_path_step, "field 'll_new_path_step'", LinearLayout.class);
    target.iv_user_headpic = Utils.findRequiredViewAsType(source, R.id.iv_user_headpic, "field 'iv_user_headpic'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.iv_is_attestation = Utils.findRequiredViewAsType(source, R.id.iv_is_attestation, "field 'iv_is_attestation'", ImageView.class);
    target.tv_market_name = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tv_market_name'", TextView.class);
    target.tv_look_state = Utils.findRequiredViewAsType(source, R.id.tv_look_state, "field 'tv_look_state'", TextView.class);
    target.tv_apply_type = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tv_apply_type'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.iv_apply_ico = Utils.findRequiredViewAsType(source, R.id.iv_apply_ico, "field 'iv_apply_ico'", ImageView.class);
    target.ll_line_step = Utils.findRequiredViewAsType(source, R.id.ll_line_step, "field 'll_line_step'", LinearLayout.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_up_people = Utils.findRequiredViewAsType(source, R.id.tv_up_people, "field 'tv_up_people'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_message_dot = Utils.findRequiredViewAsType(source, R.id.ll_message_dot, "field 'll_message_dot'", LinearLayout.class);
    target.ll_dong_tai_dot = Utils.findRequiredViewAsType(source, R.id.ll_dong_tai_dot, "field 'll_dong_tai_dot'", LinearLayout.class);
    target.ll_question_dot = Utils.findRequiredViewAsType(source, R.id.ll_question_dot, "field 'll_question_dot'", LinearLayout.class);
    target.tv_apply1 = Utils.findRequiredViewAsType(source, R.id.tv_apply1, "field 'tv_apply1'", TextView.class);
    target.tv_apply2 = Utils.findRequiredViewAsType(source, R.id.tv_apply2, "field 'tv_apply2'", TextView.class);
    target.tv_apply3 = Utils.findRequiredViewAsType(source, R.id.tv_apply3, "field 'tv_apply3'", TextView.class);
    target.tv_apply4 = Utils.findRequiredViewAsType(source, R.id.tv_apply4, "field 'tv_apply4'", TextView.class);
    // Clickable views are looked up without a cast because only setOnClickListener is needed on
    // them; the description names the method that required the view.
    view2131558684 = Utils.findRequiredView(source, R.id.rl_my_message, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the main thread has re-enabled clicks,
    // so a fast double tap does not call onViewClicked twice.
    view2131558684.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the fragment's one handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view2131559631 = Utils.findRequiredView(source, R.id.ll_connect_us, "method 'onViewClicked'");
    view2131559631.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131559630 = Utils.findRequiredView(source, R.id.ll_set, "method 'onViewClicked'");
    view2131559630.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131559625 = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    view2131559625.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558688 = Utils.findRequiredView(source, R.id.ll_my_trends, "method 'onViewClicked'");
    view2131558688.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558689 = Utils.findRequiredView(source, R.id.tv_login_but, "method 'onViewClicked'");
    view2131558689.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558694 = Utils.findRequiredView(source, R.id.ll_my_apply, "method 'onViewClicked'");
    view2131558694.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558696 = Utils.findRequiredView(source, R.id.ll_waite_look, "method 'onViewClicked'");
    view2131558696.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558698 = Utils.findRequiredView(source, R.id.ll_looking, "method 'onViewClicked'");
    view2131558698.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558700 = Utils.findRequiredView(source, R.id.ll_look_access, "method 'onViewClicked'");
    view2131558700.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558702 = Utils.findRequiredView(source, R.id.ll_look_refuse, "method 'onViewClicked'");
    view2131558702.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558704 = Utils.findRequiredView(source, R.id.ll_my_question, "method 'onViewClicked'");
    view2131558704.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view; from here on all thirteen listeners lead to the same target method.
    llMyNoticeView = Utils.findRequiredView(source, R.id.ll_my_notice, "method 'onViewClicked'");
    llMyNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the layout's views be released while the fragment object itself
    // lives on; code reading these fields afterwards gets null.
    target.smFresh = null;
    target.ll_no_login = null;
    target.ll_is_login = null;
    target.ll_new_path_step = null;
    target.iv_user_headpic = null;
    target.tv_nick_name = null;
    target.tv_user_phone = null;
    target.iv_is_attestation = null;
    target.tv_market_name = null;
    target.tv_look_state = null;
    target.tv_apply_type = null;
    target.tv_create_time = null;
    target.iv_apply_ico = null;
    target.ll_line_step = null;
    target.tv_step = null;
    target.tv_up_people = null;
    target.tv_result = null;
    target.ll_message_dot = null;
    target.ll_dong_tai_dot = null;
    target.ll_question_dot = null;
    target.tv_apply1 = null;
    target.tv_apply2 = null;
    target.tv_apply3 = null;
    target.tv_apply4 = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the fragment reachable from the view.
    view2131558684.setOnClickListener(null);
    view2131558684 = null;
    view2131559631.setOnClickListener(null);
    view2131559631 = null;
    view2131559630.setOnClickListener(null);
    view2131559630 = null;
    view2131559625.setOnClickListener(null);
    view2131559625 = null;
    view2131558688.setOnClickListener(null);
    view2131558688 = null;
    view2131558689.setOnClickListener(null);
    view2131558689 = null;
    view2131558694.setOnClickListener(null);
    view2131558694 = null;
    view2131558696.setOnClickListener(null);
    view2131558696 = null;
    view2131558698.setOnClickListener(null);
    view2131558698 = null;
    view2131558700.setOnClickListener(null);
    view2131558700 = null;
    view2131558702.setOnClickListener(null);
    view2131558702 = null;
    view2131558704.setOnClickListener(null);
    view2131558704 = null;
    llMyNoticeView.setOnClickListener(null);
    llMyNoticeView = null;

    // Cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
