/*
 * Connects FragmentNews's two view fields to the views with ids st_apply_repair_tabs and
 * viewpager_apply_repair found in the given root view, and clears both fields again on unbind.
 */
package com.example.marketapply.ui.news.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.marketapply.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentNews_ViewBinding<T extends FragmentNews> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentNews_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so a layout
    // mismatch shows up when binding happens.
    target.stApplyRepairTabs = Utils.findRequiredViewAsType(source, R.id.st_apply_repair_tabs, "field 'stApplyRepairTabs'", SlidingTabLayout.class);
    target.viewpagerApplyRepair = Utils.findRequiredViewAsType(source, R.id.viewpager_apply_repair, "field 'viewpagerApplyRepair'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stApplyRepairTabs = null;
    target.viewpagerApplyRepair = null;

    this.target = null;
  }
}
