/*
 * Connects an ActivityNewMarketApply instance to the views of its inflated layout and disconnects
 * it again. The constructor finds each view by id under the given root, casts it to the expected
 * widget class and assigns it to the target's field. Seven views get click listeners that all pass
 * the clicked view to target.onViewClicked, which has to branch on the id. References to those
 * seven views and to the target are kept until unbind, which nulls the activity's fields, removes
 * the listeners and forgets the target, so it may run only once.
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
 * Generic over T so a subclass of ActivityNewMarketApply can be bound by the same code; every
 * field assigned below has to be accessible from this package.
 */
public class ActivityNewMarketApply_ViewBinding<T extends ActivityNewMarketApply> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind treats null as already unbound.
   */
  protected T target;

  private View rightButView;

  private View backButView;

  private View openTimeView;

  private View submitButView;

  private View buildTypeView;

  private View caseQualityView;

  /**
   * Like the other six view fields, this exists only so unbind can take back the listener added in
   * the constructor; the market-type row is the one click target this binding has beyond the six
   * used by the fund-market binding.
   */
  private View marketTypeView;

  /**
   * Call only once the layout with all of these ids is attached under source; each lookup fails
   * with an exception naming the quoted field or method if its id is absent or the view has
   * another class.
   */
  public ActivityNewMarketApply_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", TextView.class);
    View view;
    // This view serves two roles, field and click target, so one lookup feeds both the cast into
    // tv_right_but and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_but, "field 'tv_right_but' and method 'onViewClicked'");
    target.tv_right_but = Utils.castView(view, R.id.tv_right_but, "field 'tv_right_but'", TextView.class);
    rightButView = view;
    // Clicks arriving in quick succession are dropped by the debouncing base class, so repeated
    // taps call onViewClicked once; the listener holds the final target, which unbind releases by
    // detaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_apply_unit = Utils.findRequiredViewAsType(source, R.id.tv_apply_unit, "field 'tv_apply_unit'", EditText.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", EditText.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", EditText.class);
    target.tv_charge_name = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tv_charge_name'", EditText.class);
    target.tv_charge_phone = Utils.findRequiredViewAsType(source, R.id.tv_charge_phone, "field 'tv_charge_phone'", EditText.class);
    target.tv_market_area = Utils.findRequiredViewAsType(source, R.id.tv_market_area, "field 'tv_market_area'", EditText.class);
    target.tv_builder_area = Utils.findRequiredViewAsType(source, R.id.tv_builder_area, "field 'tv_builder_area'", EditText.class);
    target.et_use_year = Utils.findRequiredViewAsType(source, R.id.et_use_year, "field 'et_use_year'", EditText.class);
    // tv_build_type, tv_market_type and tv_case_quality are bound as plain TextViews while most
    // inputs are EditTexts; their rows ll_build_type, ll_market_type and ll_case_quality are the
    // click targets registered below.
    target.tv_build_type = Utils.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tv_build_type'", TextView.class);
    target.tv_market_type = Utils.findRequiredViewAsType(source, R.id.tv_market_type, "field 'tv_market_type'", TextView.class);
    target.et_radiation_area = Utils.findRequiredViewAsType(source, R.id.et_radiation_area, "field 'et_radiation_area'", EditText.class);
    target.et_service_num = Utils.findRequiredViewAsType(source, R.id.et_service_num, "field 'et_service_num'", EditText.class);
    target.tv_case_quality = Utils.findRequiredViewAsType(source, R.id.tv_case_quality, "field 'tv_case_quality'", TextView.class);
    // The funding budget and funding state inputs are bound only here; the fund-market binding has
    // neither and instead binds tv_open_time, et_manage_num and tv_invest_detail.
    target.tv_funding_budget = Utils.findRequiredViewAsType(source, R.id.tv_funding_budget, "field 'tv_funding_budget'", EditText.class);
    target.tv_operate_area = Utils.findRequiredViewAsType(source, R.id.tv_operate_area, "field 'tv_operate_area'", EditText.class);
    target.tv_funding_state = Utils.findRequiredViewAsType(source, R.id.tv_funding_state, "field 'tv_funding_state'", EditText.class);
    target.tv_market_function = Utils.findRequiredViewAsType(source, R.id.tv_market_function, "field 'tv_market_function'", EditText.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recyclerView4'", RecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recyclerView5'", RecyclerView.class);
    target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recyclerView6'", RecyclerView.class);
    target.cb_is_checked = Utils.findRequiredViewAsType(source, R.id.cb_is_checked, "field 'cb_is_checked'", CheckBox.class);
    // The remaining lookups bind click handling only; no field of the activity receives these
    // views, and each is held here for unbind. The open-time row is clickable here, though this
    // class binds no open-time text view.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    backButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_time, "method 'onViewClicked'");
    openTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_but, "method 'onViewClicked'");
    submitButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_build_type, "method 'onViewClicked'");
    buildTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case_quality, "method 'onViewClicked'");
    caseQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Added last, so it is the seventh and final listener that unbind has to detach.
    view = Utils.findRequiredView(source, R.id.ll_market_type, "method 'onViewClicked'");
    marketTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: nulls the 26 view fields on the activity, detaches the seven
   * listeners and drops their views, then clears target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a repeated call lands here and throws rather than
    // calling setOnClickListener on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_content = null;
    target.tv_right_but = null;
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
    target.cb_is_checked = null;

    // Setting a null listener is what stops each view from referencing the captured activity; if a
    // view outlived the activity, the activity could otherwise not be collected.
    rightButView.setOnClickListener(null);
    rightButView = null;
    backButView.setOnClickListener(null);
    backButView = null;
    openTimeView.setOnClickListener(null);
    openTimeView = null;
    submitButView.setOnClickListener(null);
    submitButView = null;
    buildTypeView.setOnClickListener(null);
    buildTypeView = null;
    caseQualityView.setOnClickListener(null);
    caseQualityView = null;
    marketTypeView.setOnClickListener(null);
    marketTypeView = null;

    // Done last so the guard above catches any further unbind.
    this.target = null;
  }
}
