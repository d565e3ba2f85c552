/*
 * The back button's listener passes the clicked view to onViewClicked, which in
 * FileDisplayActivity ignores it and calls finish(). Unlike the other bindings, the back view goes
 * straight into ivBackButView without a shared local.
 */
package com.example.marketapply.ui.home.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * Binds the title and the WebView of FileDisplayActivity and wires its back button; unbind()
 * undoes both.
 */
public class FileDisplayActivity_ViewBinding<T extends FileDisplayActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can clear the back button's listener; the activity itself keeps no field for
   * that button.
   */
  private View ivBackButView;

  public FileDisplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    ivBackButView = Utils.findRequiredView(source, R.id.iv_back_but, "method 'onViewClicked'");
    ivBackButView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here rather than failing on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.webView = null;

    ivBackButView.setOnClickListener(null);
    ivBackButView = null;

    this.target = null;
  }
}
