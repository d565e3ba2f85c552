/*
 * Connects ActivityStarApplyItemDetail to its layout. The constructor finds each annotated view in
 * source by id, checks its type and stores it in the activity's field, and it routes back-button
 * clicks to onViewClicked. unbind reverses this by clearing every field and the click listener,
 * and it may run only once per binding.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivityStarApplyItemDetail_ViewBinding<T extends ActivityStarApplyItemDetail> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Keeps the back button view so unbind can remove the click listener set on it.
   */
  private View view2131230988;

  @UiThread
  public ActivityStarApplyItemDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted text names the field in that error message.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tv_apply_unit = Utils.findRequiredViewAsType(source, R.id.tv_apply_unit, "field 'tv_apply_unit'", TextView.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_apply_address, "field 'tv_detail_address'", TextView.class);
    target.tv_legal_name = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'tv_legal_name'", TextView.class);
    target.tv_legal_phone = Utils.findRequiredViewAsType(source, R.id.tv_legal_phone, "field 'tv_legal_phone'", TextView.class);
    target.tv_charge_name = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tv_charge_name'", TextView.class);
    target.tv_charge_phone = Utils.findRequiredViewAsType(source, R.id.tv_charge_phone, "field 'tv_charge_phone'", TextView.class);
    target.tv_builder_area = Utils.findRequiredViewAsType(source, R.id.tv_builder_area, "field 'tv_builder_area'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.et_radiation_area = Utils.findRequiredViewAsType(source, R.id.et_radiation_area, "field 'et_radiation_area'", TextView.class);
    target.et_service_num = Utils.findRequiredViewAsType(source, R.id.et_service_num, "field 'et_service_num'", TextView.class);
    target.et_manage_num = Utils.findRequiredViewAsType(source, R.id.et_manage_num, "field 'et_manage_num'", TextView.class);
    target.tv_build_type = Utils.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tv_build_type'", TextView.class);
    target.tv_operate_area = Utils.findRequiredViewAsType(source, R.id.tv_operate_area, "field 'tv_operate_area'", TextView.class);
    target.tv_business_num = Utils.findRequiredViewAsType(source, R.id.tv_business_num, "field 'tv_business_num'", TextView.class);
    target.tv_market_function = Utils.findRequiredViewAsType(source, R.id.tv_market_function, "field 'tv_market_function'", TextView.class);
    target.tv_credit_code = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tv_credit_code'", TextView.class);
    target.et_epidemic_healthdesc = Utils.findRequiredViewAsType(source, R.id.et_epidemic_healthdesc, "field 'et_epidemic_healthdesc'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recyclerView4'", RecyclerView.class);
    // findRequiredView only checks that the view exists, because the click handler takes a plain
    // View.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, then
    // passes the clicked view to onViewClicked.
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
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields lets the views be released while the activity object still exists. The
    // activity must not use them after this.
    target.titleContent = null;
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

    // Detaching the listener removes the view's reference to the activity, which the anonymous
    // listener holds.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;

    this.target = null;
  }
}
