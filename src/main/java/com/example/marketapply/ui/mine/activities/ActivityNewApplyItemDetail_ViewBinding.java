/*
 * Connects ActivityNewApplyItemDetail to its layout. The constructor looks up each required view
 * in source, stores it in the matching field of target, and routes back-button clicks to
 * target.onViewClicked. unbind reverses this by nulling every field, detaching the click listener
 * and dropping target. The constructor must run before the activity touches its views, and unbind
 * may run only once.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivityNewApplyItemDetail_ViewBinding<T extends ActivityNewApplyItemDetail> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view2131230988;

  public ActivityNewApplyItemDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view is not a TextView. A layout change therefore fails here at bind time
    // rather than later with a null field.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tv_apply_unit = Utils.findRequiredViewAsType(source, R.id.tv_apply_unit, "field 'tv_apply_unit'", TextView.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    // The field tv_detail_address is bound to the view id tv_apply_address; the field name and the
    // id name differ.
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_apply_address, "field 'tv_detail_address'", TextView.class);
    target.tv_charge_name = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tv_charge_name'", TextView.class);
    target.tv_charge_phone = Utils.findRequiredViewAsType(source, R.id.tv_charge_phone, "field 'tv_charge_phone'", TextView.class);
    target.tv_market_area = Utils.findRequiredViewAsType(source, R.id.tv_market_area, "field 'tv_market_area'", TextView.class);
    target.tv_builder_area = Utils.findRequiredViewAsType(source, R.id.tv_builder_area, "field 'tv_builder_area'", TextView.class);
    target.et_use_year = Utils.findRequiredViewAsType(source, R.id.et_use_year, "field 'et_use_year'", TextView.class);
    target.tv_build_type = Utils.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tv_build_type'", TextView.class);
    target.tv_market_type = Utils.findRequiredViewAsType(source, R.id.tv_market_type, "field 'tv_market_type'", TextView.class);
    target.et_radiation_area = Utils.findRequiredViewAsType(source, R.id.et_radiation_area, "field 'et_radiation_area'", TextView.class);
    target.et_service_num = Utils.findRequiredViewAsType(source, R.id.et_service_num, "field 'et_service_num'", TextView.class);
    target.tv_case_quality = Utils.findRequiredViewAsType(source, R.id.tv_case_quality, "field 'tv_case_quality'", TextView.class);
    target.tv_funding_budget = Utils.findRequiredViewAsType(source, R.id.tv_funding_budget, "field 'tv_funding_budget'", TextView.class);
    target.tv_operate_area = Utils.findRequiredViewAsType(source, R.id.tv_operate_area, "field 'tv_operate_area'", TextView.class);
    target.tv_funding_state = Utils.findRequiredViewAsType(source, R.id.tv_funding_state, "field 'tv_funding_state'", TextView.class);
    target.tv_market_function = Utils.findRequiredViewAsType(source, R.id.tv_market_function, "field 'tv_market_function'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recyclerView4'", RecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recyclerView5'", RecyclerView.class);
    target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recyclerView6'", RecyclerView.class);
    // The back button has no field of its own; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one has been processed
    // on the main thread, so a fast double tap calls onViewClicked once.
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
    // A second unbind throws instead of doing nothing, because target is nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.tv_apply_unit = null;
    target.tv_apply_name = null;
    target.tv_detail_address = null;
    target.tv_charge_name = null;
    target.tv_charge_phone = null;
    target.tv_market_area = null;
    target.tv_builder_area = null;
    target.et_use_year = null;
    target.tv_build_type = null;
    target.tv_market_type = null;
    target.et_radiation_area = null;
    target.et_service_num = null;
    target.tv_case_quality = null;
    target.tv_funding_budget = null;
    target.tv_operate_area = null;
    target.tv_funding_state = null;
    target.tv_market_function = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.recyclerView5 = null;
    target.recyclerView6 = null;

    // Once the listener is detached, a click after unbind no longer calls into target.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;

    this.target = null;
  }
}
