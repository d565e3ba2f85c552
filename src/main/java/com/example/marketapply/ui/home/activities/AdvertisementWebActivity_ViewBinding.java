/*
 * Each lookup names the field it feeds, and the library throws with that name if the layout lacks
 * the id or the view has another type. A layout change therefore shows up as a failure at binding
 * time. Both buttons call the same onViewClicked(View), passing the clicked view along.
 */
package com.example.marketapply.ui.home.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

/**
 * Binds the views of AdvertisementWebActivity by id into its fields and wires the close and back
 * buttons to onViewClicked; unbind() undoes both.
 */
public class AdvertisementWebActivity_ViewBinding<T extends AdvertisementWebActivity> implements Unbinder {
  protected T target;

  /**
   * btCloseView and llTopBackView keep the clicked views so unbind() can detach their listeners
   * after the target's fields are nulled.
   */
  private View btCloseView;

  private View llTopBackView;

  public AdvertisementWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    // Uses findRequiredView and then castView because this view is both a typed field and a click
    // source; the untyped view goes to the listener.
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", TextView.class);
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackView = view;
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
    // Without this check a second call would fail with a NullPointerException on target; this way
    // it fails with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.loadingProgress = null;
    target.btClose = null;
    target.tvTitle = null;
    target.llTopBack = null;

    btCloseView.setOnClickListener(null);
    btCloseView = null;
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;

    this.target = null;
  }
}
