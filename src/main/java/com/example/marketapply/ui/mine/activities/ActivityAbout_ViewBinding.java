/*
 * Binding fails at construction if any of the three ids is missing from the layout or has the
 * wrong type, with the field named in the message. After unbind(), tv_versions_code and
 * titleContent are null, so ActivityAbout must not read them once bindings are released.
 */
package com.example.marketapply.ui.mine.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * Written by hand in the style of the generated bindings: binds ActivityAbout's view fields by id
 * and sends the back-button click to onViewClicked.
 */
public class ActivityAbout_ViewBinding<T extends ActivityAbout> implements Unbinder {
  protected T target;

  /**
   * Saved because the back button has no field in the activity, yet unbind() must still remove its
   * listener.
   */
  private View ivBackButView;

  public ActivityAbout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_versions_code = Utils.findRequiredViewAsType(source, R.id.tv_versions_code, "field 'tv_versions_code'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView = view;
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
    // A second unbind() throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_versions_code = null;
    target.titleContent = null;

    ivBackButView.setOnClickListener(null);
    ivBackButView = null;

    this.target = null;
  }
}
