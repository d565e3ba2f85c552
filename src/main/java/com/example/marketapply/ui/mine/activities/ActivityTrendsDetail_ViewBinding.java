/*
 * Connects ActivityTrendsDetail to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on the back and send buttons to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing those fields and
 * both click listeners, and it throws if called again.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class ActivityTrendsDetail_ViewBinding<T extends ActivityTrendsDetail> implements Unbinder {
  /**
   * Held until unbind sets it to null; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131230988;

  /**
   * Keeps the send button for the same reason.
   */
  private View view2131231480;

  public ActivityTrendsDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_input_comment'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rvMyTrends = Utils.findRequiredViewAsType(source, R.id.rv_my_trends, "field 'rvMyTrends'", RecyclerView.class);
    target.swMyTrends = Utils.findRequiredViewAsType(source, R.id.sw_my_trends, "field 'swMyTrends'", SwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.glEmptyContent = Utils.findRequiredViewAsType(source, R.id.gl_empty_content, "field 'glEmptyContent'", LinearLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    view2131230988 = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231480 = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onViewClicked'");
    view2131231480.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second or later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.et_input_comment = null;
    target.llComment = null;
    target.rvMyTrends = null;
    target.swMyTrends = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.glEmptyContent = null;
    target.imageWatcher = null;

    // With the listeners removed, clicks after unbind no longer reach onViewClicked.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;

    this.target = null;
  }
}
