/*
 * Binds ActivityReformSubmit's title, recycler, two text inputs and a LinearLayout into the
 * target's fields, and sends clicks from the back button and the tv_send_trends view to its
 * onViewClicked(View). unbind() clears those fields, removes both listeners and drops target, so
 * it works once and throws IllegalStateException if called again.
 */
package com.example.marketapply.ui.home.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivityReformSubmit_ViewBinding<T extends ActivityReformSubmit> implements Unbinder {
  protected T target;

  private View ivBackButView;

  private View tvSendTrendsView;

  /**
   * Each required lookup throws IllegalStateException with the quoted field or method description
   * if the id is absent from source or the view has another class.
   */
  public ActivityReformSubmit_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.et_trends_content = Utils.findRequiredViewAsType(source, R.id.et_trends_content, "field 'et_trends_content'", EditText.class);
    target.et_trends_title = Utils.findRequiredViewAsType(source, R.id.et_trends_title, "field 'et_trends_title'", EditText.class);
    target.ll_over_time_content = Utils.findRequiredViewAsType(source, R.id.ll_over_time_content, "field 'll_over_time_content'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
    // Both listeners forward to the same onViewClicked(View), so the target tells the back click
    // from the send click by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_trends, "method 'onViewClicked'");
    tvSendTrendsView = view;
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
    target.recyclerView = null;
    target.et_trends_content = null;
    target.et_trends_title = null;
    target.ll_over_time_content = null;

    // The listeners capture target, so they are removed as well as the fields being nulled;
    // ivBackButView and tvSendTrendsView are the only references this binding keeps to those two
    // views.
    ivBackButView.setOnClickListener(null);
    ivBackButView = null;
    tvSendTrendsView.setOnClickListener(null);
    tvSendTrendsView = null;
    this.target = null;
  }
}
