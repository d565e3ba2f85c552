/*
 * Binds the notice-detail screen's views into fields of the given target and sends back-button
 * clicks to its onViewClicked method. unbind later nulls every field it set and detaches that
 * listener, so each binding can be released only once.
 */
package com.example.marketapply.ui.home.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivityNoticeDetail_ViewBinding<T extends ActivityNoticeDetail> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener that the constructor sets.
   */
  private View view2131230988;

  /**
   * Each required lookup fails during construction if its id is missing from source or the view
   * has a different type, so the layout must contain all nine ids.
   */
  public ActivityNoticeDetail_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tv_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tv_notice_title'", TextView.class);
    target.tv_send_people = Utils.findRequiredViewAsType(source, R.id.tv_send_people, "field 'tv_send_people'", TextView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.tv_notice_content = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tv_notice_content'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.ll_fu_jian = Utils.findRequiredViewAsType(source, R.id.ll_fu_jian, "field 'll_fu_jian'", LinearLayout.class);
    view2131230988 = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    // The debouncing listener filters out rapid repeat clicks before it forwards a click to the
    // target.
    view2131230988.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.tv_notice_title = null;
    target.tv_send_people = null;
    target.tv_add_time = null;
    target.tv_notice_content = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.ll_fu_jian = null;

    view2131230988.setOnClickListener(null);
    view2131230988 = null;

    this.target = null;
  }
}
