/*
 * Connects the views of ActivityFundApplyItemDetail's layout to its fields and back-button
 * handler, then disconnects them. The constructor looks each id up under source and assigns the
 * typed result to the target's package-visible fields, and unbind reverses every assignment. The
 * target's view fields are null until this constructor runs and again after unbind, so the
 * activity may only touch them in between.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivityFundApplyItemDetail_ViewBinding<T extends ActivityFundApplyItemDetail> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Back button kept so unbind can remove the click listener it set.
   */
  private View backButView;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is not of
   * the given class; the quoted string names the field in that error.
   */
  @UiThread
  public ActivityFundApplyItemDetail_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tv_apply_unit = Utils.findRequiredViewAsType(source, R.id.tv_apply_unit, "field 'tv_apply_unit'", TextView.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    // The field tv_detail_address is filled from R.id.tv_apply_address, so here the field name and
    // the id differ.
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_apply_address, "field 'tv_detail_address'", TextView.class);
    target.tv_charge_name = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tv_charge_name'", TextView.class);
    target.tv_charge_phone = Utils.findRequiredViewAsType(source, R.id.tv_charge_phone, "field 'tv_charge_phone'", TextView.class);
    target.tv_case_quality = Utils.findRequiredViewAsType(source, R.id.tv_case_quality, "field 'tv_case_quality'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_market_area = Utils.findRequiredViewAsType(source, R.id.tv_market_area, "field 'tv_market_area'", TextView.class);
    target.tv_builder_area = Utils.findRequiredViewAsType(source, R.id.tv_builder_area, "field 'tv_builder_area'", TextView.class);
    target.et_use_year = Utils.findRequiredViewAsType(source, R.id.et_use_year, "field 'et_use_year'", TextView.class);
    target.et_manage_num = Utils.findRequiredViewAsType(source, R.id.et_manage_num, "field 'et_manage_num'", TextView.class);
    target.tv_build_type = Utils.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tv_build_type'", TextView.class);
    target.et_radiation_area = Utils.findRequiredViewAsType(source, R.id.et_radiation_area, "field 'et_radiation_area'", TextView.class);
    target.et_service_num = Utils.findRequiredViewAsType(source, R.id.et_service_num, "field 'et_service_num'", TextView.class);
    target.tv_invest_detail = Utils.findRequiredViewAsType(source, R.id.tv_invest_detail, "field 'tv_invest_detail'", TextView.class);
    target.tv_operate_area = Utils.findRequiredViewAsType(source, R.id.tv_operate_area, "field 'tv_operate_area'", TextView.class);
    target.tv_market_function = Utils.findRequiredViewAsType(source, R.id.tv_market_function, "field 'tv_market_function'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recyclerView4'", RecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recyclerView5'", RecyclerView.class);
    target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recyclerView6'", RecyclerView.class);
    View view;
    // The back button is looked up as a plain View because only its click listener is needed, and
    // the error text names the handler method instead of a field.
    backButView=view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    // DebouncingOnClickListener forwards a click to onViewClicked, then drops further clicks until
    // a runnable it posts to the main thread re-enables it, so a fast double tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set by the constructor so the activity no longer holds its views; a second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleContent = null;
    target.tv_apply_unit = null;
    target.tv_apply_name = null;
    target.tv_detail_address = null;
    target.tv_charge_name = null;
    target.tv_charge_phone = null;
    target.tv_case_quality = null;
    target.tv_open_time = null;
    target.tv_market_area = null;
    target.tv_builder_area = null;
    target.et_use_year = null;
    target.et_manage_num = null;
    target.tv_build_type = null;
    target.et_radiation_area = null;
    target.et_service_num = null;
    target.tv_invest_detail = null;
    target.tv_operate_area = null;
    target.tv_market_function = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.recyclerView5 = null;
    target.recyclerView6 = null;

    // The listener is removed before the reference is dropped, since the listener's anonymous
    // class holds the target.
    backButView.setOnClickListener(null);
    backButView = null;

    this.target = null;
  }
}
