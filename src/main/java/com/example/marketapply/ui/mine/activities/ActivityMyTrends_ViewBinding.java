/*
 * Connects ActivityMyTrends to its inflated layout. The constructor looks up each view field by id
 * in `source` and assigns it, and sends clicks on the back and send buttons to onViewClicked
 * through ButterKnife's debouncing listener. unbind reverses all of this and may run only once.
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

/**
 * The type parameter lets the same binding serve subclasses of ActivityMyTrends.
 */
public class ActivityMyTrends_ViewBinding<T extends ActivityMyTrends> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230988;

  private View view2131231480;

  public ActivityMyTrends_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another view type; the quoted text
    // names the field in that error.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_input_comment'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rvMyTrends = Utils.findRequiredViewAsType(source, R.id.rv_my_trends, "field 'rvMyTrends'", RecyclerView.class);
    target.swMyTrends = Utils.findRequiredViewAsType(source, R.id.sw_my_trends, "field 'swMyTrends'", SwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.glEmptyContent = Utils.findRequiredViewAsType(source, R.id.gl_empty_content, "field 'glEmptyContent'", LinearLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, before the
    // activity's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onViewClicked'");
    view2131231480 = view;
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
    // A second unbind throws, because the first one set target to null.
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

    // Removing the listeners drops their references to the activity from views that may outlive
    // it.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;

    this.target = null;
  }
}
