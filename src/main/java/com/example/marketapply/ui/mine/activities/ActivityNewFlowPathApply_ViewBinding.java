/*
 * Connects ActivityNewFlowPathApply to its layout. The constructor stores the title, the
 * application-number label and the step list in target's fields, and sends clicks on the back
 * button and the contact row to target.onViewClicked. unbind nulls those fields, detaches both
 * listeners and clears target, and it throws if called twice.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivityNewFlowPathApply_ViewBinding<T extends ActivityNewFlowPathApply> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131230988;

  private View view2131231050;

  public ActivityNewFlowPathApply_ViewBinding(final T target, View source) {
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
    // The same view local is reused for the second lookup, which is why each view is saved to its
    // own field before the next lookup.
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
