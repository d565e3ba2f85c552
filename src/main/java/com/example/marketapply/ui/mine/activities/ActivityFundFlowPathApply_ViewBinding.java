/*
 * Wires the fund flow screen's views into ActivityFundFlowPathApply. Three view fields are looked
 * up in the source view. The back button and the contact-us row both forward their clicks to
 * target.onViewClicked. The constructor does all the binding at once and unbind undoes it; unbind
 * can run only once, since a second call finds target already null and throws.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * Binds the fund flow screen: back and contact-us both go to onViewClicked, which tells them apart
 * by id.
 */
public class ActivityFundFlowPathApply_ViewBinding<T extends ActivityFundFlowPathApply> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the listener off again; the back button has no field on the
   * target.
   */
  private View ivBackButView;

  private View llContactUsView;

  public ActivityFundFlowPathApply_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rv_new_flow_path_list = Utils.findRequiredViewAsType(source, R.id.rv_new_flow_path_list, "field 'rv_new_flow_path_list'", RecyclerView.class);
    target.tv_look_code = Utils.findRequiredViewAsType(source, R.id.tv_look_code, "field 'tv_look_code'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, and names the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
    // DebouncingOnClickListener drops any click that comes before the main thread has run the
    // re-enable it posts after a click, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onViewClicked'");
    llContactUsView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.rv_new_flow_path_list = null;
    target.tv_look_code = null;

    ivBackButView.setOnClickListener(null);
    ivBackButView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;

    this.target = null;
  }
}
