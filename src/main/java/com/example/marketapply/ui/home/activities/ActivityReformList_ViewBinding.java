/*
 * Connects an ActivityReformList, or a subclass such as ActivityMyApply, to its layout by looking
 * up the title, tab strip and pager by id. It routes back-button clicks to the no-argument
 * onViewClicked(). The constructor must run before the target uses those fields, and unbind() may
 * run only once.
 */
package com.example.marketapply.ui.home.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityReformList_ViewBinding<T extends ActivityReformList> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener, since the activity has no field for the
   * back button.
   */
  private View ivBackButView;

  public ActivityReformList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.stApplyRepairTabs = Utils.findRequiredViewAsType(source, R.id.st_apply_repair_tabs, "field 'stApplyRepairTabs'", SlidingTabLayout.class);
    target.viewpagerApplyRepair = Utils.findRequiredViewAsType(source, R.id.viewpager_apply_repair, "field 'viewpagerApplyRepair'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
    // DebouncingOnClickListener ignores a click that lands before the previous one's frame is
    // done, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.stApplyRepairTabs = null;
    target.viewpagerApplyRepair = null;

    ivBackButView.setOnClickListener(null);
    ivBackButView = null;

    this.target = null;
  }
}
