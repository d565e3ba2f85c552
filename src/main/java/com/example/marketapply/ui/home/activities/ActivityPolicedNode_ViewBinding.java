/*
 * Wires the views of ActivityPolicedNode's layout into fields of the target activity and routes
 * clicks from four views to its onViewClicked(View). The constructor looks up each view in source
 * by id and assigns it. It then attaches a debouncing click listener to the two phone views, the
 * back button and the submit button, and keeps those four views in its own fields. unbind()
 * reverses both steps once: it nulls the target's view fields, detaches the listeners and drops
 * target, so a second call fails.
 */
package com.example.marketapply.ui.home.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * The type parameter lets the binding serve ActivityPolicedNode or a subclass, since it uses only
 * the fields and the onViewClicked(View) method that class declares.
 */
public class ActivityPolicedNode_ViewBinding<T extends ActivityPolicedNode> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); unbind() detects bindings that were
   * already cleared by finding this null.
   */
  protected T target;

  /**
   * The four View fields keep the click sources so unbind() can remove their listeners; the back
   * and submit buttons have no field on the target, so these are the only references to them here.
   */
  private View tvXunjianLeaderPhoneView;

  private View tvXunjianLeader1PhoneView;

  private View ivBackButView;

  private View tvSubmitButView;

  /**
   * Every lookup is required: if source lacks one of the ids, or the view found is not of the
   * stated class, ButterKnife throws IllegalStateException with the quoted description, so the
   * layout must contain all of these ids with matching view types.
   */
  public ActivityPolicedNode_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", RecyclerView.class);
    target.tv_market_name = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tv_market_name'", TextView.class);
    target.tv_problem_descrip = Utils.findRequiredViewAsType(source, R.id.tv_problem_descrip, "field 'tv_problem_descrip'", TextView.class);
    target.tv_problem_type = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'tv_problem_type'", TextView.class);
    target.ll_patrol_img = Utils.findRequiredViewAsType(source, R.id.ll_patrol_img, "field 'll_patrol_img'", LinearLayout.class);
    target.ll_patrol_img2 = Utils.findRequiredViewAsType(source, R.id.ll_patrol_img2, "field 'll_patrol_img2'", LinearLayout.class);
    target.ll_right_tap1 = Utils.findRequiredViewAsType(source, R.id.ll_right_tap1, "field 'll_right_tap1'", LinearLayout.class);
    target.ll_right_tap2 = Utils.findRequiredViewAsType(source, R.id.ll_right_tap2, "field 'll_right_tap2'", LinearLayout.class);
    target.ll_right_tap3 = Utils.findRequiredViewAsType(source, R.id.ll_right_tap3, "field 'll_right_tap3'", LinearLayout.class);
    target.ll_right_tap4 = Utils.findRequiredViewAsType(source, R.id.ll_right_tap4, "field 'll_right_tap4'", LinearLayout.class);
    target.tv_reform_over_time = Utils.findRequiredViewAsType(source, R.id.tv_reform_over_time, "field 'tv_reform_over_time'", TextView.class);
    target.tv_over_time_but = Utils.findRequiredViewAsType(source, R.id.tv_over_time_but, "field 'tv_over_time_but'", TextView.class);
    target.tv_create_reform_time = Utils.findRequiredViewAsType(source, R.id.tv_create_reform_time, "field 'tv_create_reform_time'", TextView.class);
    target.ll_over_bottom2 = Utils.findRequiredViewAsType(source, R.id.ll_over_bottom2, "field 'll_over_bottom2'", LinearLayout.class);
    target.ll_submit_but = Utils.findRequiredViewAsType(source, R.id.ll_submit_but, "field 'll_submit_but'", LinearLayout.class);
    target.tv_create_reform_time2 = Utils.findRequiredViewAsType(source, R.id.tv_create_reform_time2, "field 'tv_create_reform_time2'", TextView.class);
    target.tv_over_time_content = Utils.findRequiredViewAsType(source, R.id.tv_over_time_content, "field 'tv_over_time_content'", TextView.class);
    target.tv_reform_description = Utils.findRequiredViewAsType(source, R.id.tv_reform_description, "field 'tv_reform_description'", TextView.class);
    target.ll_over_time_because = Utils.findRequiredViewAsType(source, R.id.ll_over_time_because, "field 'll_over_time_because'", LinearLayout.class);
    // The field tv_xunjian_leader is filled from id tv_xunjian_leader1, so the field name and the
    // id differ here, while tv_xunjian_leader2 matches its id.
    target.tv_xunjian_leader = Utils.findRequiredViewAsType(source, R.id.tv_xunjian_leader1, "field 'tv_xunjian_leader'", TextView.class);
    target.tv_xunjian_leader2 = Utils.findRequiredViewAsType(source, R.id.tv_xunjian_leader2, "field 'tv_xunjian_leader2'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast, and that one reference is stored, cast and given a listener; the description names
    // both uses.
    View view = Utils.findRequiredView(source, R.id.tv_xunjian_leader_phone, "field 'tv_xunjian_leader_phone' and method 'onViewClicked'");
    target.tv_xunjian_leader_phone = Utils.castView(view, R.id.tv_xunjian_leader_phone, "field 'tv_xunjian_leader_phone'", TextView.class);
    tvXunjianLeaderPhoneView = view;
    // All four listeners call the same target.onViewClicked(View) with the clicked view, so the
    // activity must tell the sources apart itself, for example by the view's id;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xunjian_leader1_phone, "field 'tv_xunjian_leader1_phone' and method 'onViewClicked'");
    target.tv_xunjian_leader1_phone = Utils.castView(view, R.id.tv_xunjian_leader1_phone, "field 'tv_xunjian_leader1_phone'", TextView.class);
    tvXunjianLeader1PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tip_call = Utils.findRequiredViewAsType(source, R.id.tv_tip_call, "field 'tv_tip_call'", TextView.class);
    target.tv_tip_call2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_call2, "field 'tv_tip_call2'", TextView.class);
    target.ll_zhenggai_bohui = Utils.findRequiredViewAsType(source, R.id.ll_zhenggai_bohui, "field 'll_zhenggai_bohui'", LinearLayout.class);
    target.ll_about_img = Utils.findRequiredViewAsType(source, R.id.ll_about_img, "field 'll_about_img'", LinearLayout.class);
    target.ll_zhenggai_result = Utils.findRequiredViewAsType(source, R.id.ll_zhenggai_result, "field 'll_zhenggai_result'", LinearLayout.class);
    target.tv_market_leader = Utils.findRequiredViewAsType(source, R.id.tv_market_leader, "field 'tv_market_leader'", TextView.class);
    target.tv_bohui_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_bohui_yuanyin, "field 'tv_bohui_yuanyin'", TextView.class);
    target.tv_bohui_time = Utils.findRequiredViewAsType(source, R.id.tv_bohui_time, "field 'tv_bohui_time'", TextView.class);
    target.tv_jiezhi_time = Utils.findRequiredViewAsType(source, R.id.tv_jiezhi_time, "field 'tv_jiezhi_time'", TextView.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    // The back button is bound only for its click, so no target field is assigned and only
    // ivBackButView keeps the reference.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_but, "method 'onViewClicked'");
    tvSubmitButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once per binding: the last step sets target to null, so a repeat call throws
   * IllegalStateException at the check below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the target no longer holds views from this layout, and reading any
    // of these fields afterwards yields null.
    target.titleContent = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.tv_market_name = null;
    target.tv_problem_descrip = null;
    target.tv_problem_type = null;
    target.ll_patrol_img = null;
    target.ll_patrol_img2 = null;
    target.ll_right_tap1 = null;
    target.ll_right_tap2 = null;
    target.ll_right_tap3 = null;
    target.ll_right_tap4 = null;
    target.tv_reform_over_time = null;
    target.tv_over_time_but = null;
    target.tv_create_reform_time = null;
    target.ll_over_bottom2 = null;
    target.ll_submit_but = null;
    target.tv_create_reform_time2 = null;
    target.tv_over_time_content = null;
    target.tv_reform_description = null;
    target.ll_over_time_because = null;
    target.tv_xunjian_leader = null;
    target.tv_xunjian_leader2 = null;
    target.tv_xunjian_leader_phone = null;
    target.tv_xunjian_leader1_phone = null;
    target.tv_tip_call = null;
    target.tv_tip_call2 = null;
    target.ll_zhenggai_bohui = null;
    target.ll_about_img = null;
    target.ll_zhenggai_result = null;
    target.tv_market_leader = null;
    target.tv_bohui_yuanyin = null;
    target.tv_bohui_time = null;
    target.tv_jiezhi_time = null;
    target.imageWatcher = null;

    // Each anonymous listener holds the final target captured by the constructor, so removing the
    // listeners stops these views from still reaching the activity; the views are then dropped
    // from this binding as well.
    tvXunjianLeaderPhoneView.setOnClickListener(null);
    tvXunjianLeaderPhoneView = null;
    tvXunjianLeader1PhoneView.setOnClickListener(null);
    tvXunjianLeader1PhoneView = null;
    ivBackButView.setOnClickListener(null);
    ivBackButView = null;
    tvSubmitButView.setOnClickListener(null);
    tvSubmitButView = null;
    this.target = null;
  }
}
