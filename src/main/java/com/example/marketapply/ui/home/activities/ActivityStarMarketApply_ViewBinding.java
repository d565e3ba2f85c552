/*
 * Binds ActivityStarMarketApply's form into the target's fields: a title, the right-hand button,
 * the EditText and TextView entries, four recyclers and a CheckBox. Five views send clicks to the
 * target's single onViewClicked(View) through debouncing listeners, and the binding keeps each of
 * those views so unbind() can detach it. unbind() must run only once: it nulls every field it set,
 * removes the five listeners and drops target, and a second call throws IllegalStateException.
 */
package com.example.marketapply.ui.home.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * The type parameter accepts ActivityStarMarketApply or a subclass; the fields it assigns directly
 * must be visible from this package.
 */
public class ActivityStarMarketApply_ViewBinding<T extends ActivityStarMarketApply> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), whose null check relies on it.
   */
  protected T target;

  private View tvRightButView;

  private View ivBackButView;

  private View llOpenTimeView;

  private View tvSubmitButView;

  private View llBuildTypeView;

  public ActivityStarMarketApply_ViewBinding(final T target, View source) {
    this.target = target;

    // Each find throws IllegalStateException with the quoted description when source lacks the id
    // or the view is of another class, so the layout must keep all the ids and types below.
    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", TextView.class);
    // tv_right_but is the one view here that is both a target field and a click source, so it is
    // found as a View and then cast, stored and given a listener through one reference.
    View view = Utils.findRequiredView(source, R.id.tv_right_but, "field 'tv_right_but' and method 'onViewClicked'");
    target.tv_right_but = Utils.castView(view, R.id.tv_right_but, "field 'tv_right_but'", TextView.class);
    tvRightButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Most entries are EditText even where the field name begins with tv_; only tv_open_time and
    // tv_build_type are plain TextViews.
    target.tv_apply_unit = Utils.findRequiredViewAsType(source, R.id.tv_apply_unit, "field 'tv_apply_unit'", EditText.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", EditText.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", EditText.class);
    target.tv_legal_name = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'tv_legal_name'", EditText.class);
    target.tv_legal_phone = Utils.findRequiredViewAsType(source, R.id.tv_legal_phone, "field 'tv_legal_phone'", EditText.class);
    target.tv_charge_name = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tv_charge_name'", EditText.class);
    target.tv_charge_phone = Utils.findRequiredViewAsType(source, R.id.tv_charge_phone, "field 'tv_charge_phone'", EditText.class);
    target.tv_builder_area = Utils.findRequiredViewAsType(source, R.id.tv_builder_area, "field 'tv_builder_area'", EditText.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.et_radiation_area = Utils.findRequiredViewAsType(source, R.id.et_radiation_area, "field 'et_radiation_area'", EditText.class);
    target.et_service_num = Utils.findRequiredViewAsType(source, R.id.et_service_num, "field 'et_service_num'", EditText.class);
    target.et_manage_num = Utils.findRequiredViewAsType(source, R.id.et_manage_num, "field 'et_manage_num'", EditText.class);
    target.tv_build_type = Utils.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tv_build_type'", TextView.class);
    target.tv_operate_area = Utils.findRequiredViewAsType(source, R.id.tv_operate_area, "field 'tv_operate_area'", EditText.class);
    target.tv_business_num = Utils.findRequiredViewAsType(source, R.id.tv_business_num, "field 'tv_business_num'", EditText.class);
    target.tv_market_function = Utils.findRequiredViewAsType(source, R.id.tv_market_function, "field 'tv_market_function'", EditText.class);
    target.tv_credit_code = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tv_credit_code'", EditText.class);
    target.et_epidemic_healthdesc = Utils.findRequiredViewAsType(source, R.id.et_epidemic_healthdesc, "field 'et_epidemic_healthdesc'", EditText.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recyclerView4'", RecyclerView.class);
    target.cb_is_checked = Utils.findRequiredViewAsType(source, R.id.cb_is_checked, "field 'cb_is_checked'", CheckBox.class);
    // The back, open-time, submit and build-type views are bound only for clicks, so no target
    // field is set and only this binding's fields hold them.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
    // Every listener passes the clicked view to the same onViewClicked(View), so the target tells
    // the five sources apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_time, "method 'onViewClicked'");
    llOpenTimeView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_build_type, "method 'onViewClicked'");
    llBuildTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Setting target to null as the last step is what makes a repeat call fail the check below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_content = null;
    target.tv_right_but = null;
    target.tv_apply_unit = null;
    target.tv_apply_name = null;
    target.tv_detail_address = null;
    target.tv_legal_name = null;
    target.tv_legal_phone = null;
    target.tv_charge_name = null;
    target.tv_charge_phone = null;
    target.tv_builder_area = null;
    target.tv_open_time = null;
    target.et_radiation_area = null;
    target.et_service_num = null;
    target.et_manage_num = null;
    target.tv_build_type = null;
    target.tv_operate_area = null;
    target.tv_business_num = null;
    target.tv_market_function = null;
    target.tv_credit_code = null;
    target.et_epidemic_healthdesc = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.cb_is_checked = null;

    // Each listener is an anonymous class holding target, so removing it leaves the views with no
    // path back to the activity once this binding's own references are nulled.
    tvRightButView.setOnClickListener(null);
    tvRightButView = null;
    ivBackButView.setOnClickListener(null);
    ivBackButView = null;
    llOpenTimeView.setOnClickListener(null);
    llOpenTimeView = null;
    tvSubmitButView.setOnClickListener(null);
    tvSubmitButView = null;
    llBuildTypeView.setOnClickListener(null);
    llBuildTypeView = null;
    this.target = null;
  }
}
