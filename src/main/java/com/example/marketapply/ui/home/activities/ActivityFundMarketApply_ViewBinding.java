/*
 * Connects an ActivityFundMarketApply instance to the views of its inflated layout and later
 * disconnects it. The constructor looks up each view by id under the given root, casts it to the
 * declared widget class and stores it in the matching field of the target. Six of the views also
 * get a click listener that passes the clicked view to target.onViewClicked, which must tell them
 * apart by id. The binding keeps the target and those six clickable views so that unbind can later
 * clear every field, detach the listeners and drop the target, after which a second unbind fails.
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
 * T lets the same binding fill the fields of any subclass of ActivityFundMarketApply; every field
 * it writes has to be accessible from this package.
 */
public class ActivityFundMarketApply_ViewBinding<T extends ActivityFundMarketApply> implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value is how unbind detects that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these six fields holds a view that received a click listener, kept only so unbind can
   * remove that listener; the other bound views are reached through the target's own fields.
   */
  private View rightButView;

  private View backButView;

  private View openTimeView;

  private View submitButView;

  private View buildTypeView;

  private View caseQualityView;

  /**
   * Must run after the layout containing every id below has been placed under source; a missing
   * id, or a view of another class, stops binding with an exception whose message uses the quoted
   * description.
   */
  public ActivityFundMarketApply_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", TextView.class);
    View view;
    // The right-hand title button is both a field and a click target, so it is looked up once as a
    // plain View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_but, "field 'tv_right_but' and method 'onViewClicked'");
    target.tv_right_but = Utils.castView(view, R.id.tv_right_but, "field 'tv_right_but'", TextView.class);
    rightButView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once; the anonymous class keeps the final target parameter, which
    // is why unbind must detach it.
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
    target.tv_case_quality = Utils.findRequiredViewAsType(source, R.id.tv_case_quality, "field 'tv_case_quality'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_market_area = Utils.findRequiredViewAsType(source, R.id.tv_market_area, "field 'tv_market_area'", EditText.class);
    target.tv_builder_area = Utils.findRequiredViewAsType(source, R.id.tv_builder_area, "field 'tv_builder_area'", EditText.class);
    target.et_use_year = Utils.findRequiredViewAsType(source, R.id.et_use_year, "field 'et_use_year'", EditText.class);
    target.et_manage_num = Utils.findRequiredViewAsType(source, R.id.et_manage_num, "field 'et_manage_num'", EditText.class);
    target.tv_build_type = Utils.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tv_build_type'", TextView.class);
    target.et_radiation_area = Utils.findRequiredViewAsType(source, R.id.et_radiation_area, "field 'et_radiation_area'", EditText.class);
    target.et_service_num = Utils.findRequiredViewAsType(source, R.id.et_service_num, "field 'et_service_num'", EditText.class);
    target.tv_invest_detail = Utils.findRequiredViewAsType(source, R.id.tv_invest_detail, "field 'tv_invest_detail'", EditText.class);
    target.tv_operate_area = Utils.findRequiredViewAsType(source, R.id.tv_operate_area, "field 'tv_operate_area'", EditText.class);
    target.tv_market_function = Utils.findRequiredViewAsType(source, R.id.tv_market_function, "field 'tv_market_function'", EditText.class);
    // The six lists are only bound here; their layout managers and adapters are left to the
    // activity.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recyclerView4'", RecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recyclerView5'", RecyclerView.class);
    target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recyclerView6'", RecyclerView.class);
    target.cb_is_checked = Utils.findRequiredViewAsType(source, R.id.cb_is_checked, "field 'cb_is_checked'", CheckBox.class);
    // From here on the views are needed only as click targets, so nothing is stored on the
    // activity; each one is remembered in its own field for unbind.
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
  }

  /**
   * Clears in three steps: the activity's view fields, then the click listeners with their stored
   * views, then the target itself, so neither side keeps the other's views or the activity
   * reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or a call after the target was cleared, finds null here and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_content = null;
    target.tv_right_but = null;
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
    target.cb_is_checked = null;

    // Removing the listener breaks the reference from the view to the anonymous listener and its
    // captured target; nulling the field alone would leave that reference in place.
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

    // Cleared last so the null check above rejects any later call.
    this.target = null;
  }
}
