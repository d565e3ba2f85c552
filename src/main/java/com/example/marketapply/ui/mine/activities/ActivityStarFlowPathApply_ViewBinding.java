/*
 * Binds ActivityStarFlowPathApply to its layout by assigning the title, application number and
 * list views. Clicks on the back button and on the contact row both go to onViewClicked, which
 * tells them apart by id. unbind clears those fields and both listeners, and it fails if called
 * twice.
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

public class ActivityStarFlowPathApply_ViewBinding<T extends ActivityStarFlowPathApply> implements Unbinder {
  protected T target;

  private View view2131230988;

  /**
   * Contact row view, kept so unbind can detach its listener as well.
   */
  private View view2131231050;

  @UiThread
  public ActivityStarFlowPathApply_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tv_look_code = Utils.findRequiredViewAsType(source, R.id.tv_look_code, "field 'tv_look_code'", TextView.class);
    target.rv_new_flow_path_list = Utils.findRequiredViewAsType(source, R.id.rv_new_flow_path_list, "field 'rv_new_flow_path_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same handler as the back button, but each view gets its own listener instance.
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onViewClicked'");
    view2131231050 = view;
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
    target.tv_look_code = null;
    target.rv_new_flow_path_list = null;

    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;

    this.target = null;
  }
}
