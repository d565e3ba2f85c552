/*
 * Connects ActivityMyNotice to its layout. The constructor looks up each view by id in the source
 * view and writes it into the activity's fields, then routes back-button clicks to onViewClicked.
 * unbind reverses this by nulling those fields and detaching the click listener. The findRequired
 * lookups fail with an exception if an id is missing from the source view, so the layout must
 * contain all of them.
 */
package com.example.marketapply.ui.mine.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class ActivityMyNotice_ViewBinding<T extends ActivityMyNotice> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131230988;

  @UiThread
  public ActivityMyNotice_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rvMyQuestion = Utils.findRequiredViewAsType(source, R.id.rv_my_question, "field 'rvMyQuestion'", RecyclerView.class);
    target.swMyQuestion = Utils.findRequiredViewAsType(source, R.id.sw_my_question, "field 'swMyQuestion'", SwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.glEmptyContent = Utils.findRequiredViewAsType(source, R.id.gl_empty_content, "field 'glEmptyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    view2131230988 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap gives one
    // onViewClicked call.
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
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.rvMyQuestion = null;
    target.swMyQuestion = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.glEmptyContent = null;

    view2131230988.setOnClickListener(null);
    view2131230988 = null;

    // Clearing target last lets the check above detect a repeated unbind.
    this.target = null;
  }
}
