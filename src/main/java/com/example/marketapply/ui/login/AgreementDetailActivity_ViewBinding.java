/*
 * Connects an AgreementDetailActivity to its layout. The top back area and the close text become
 * fields and click sources, both routed to onViewClicked(View) with the clicked view. The title,
 * the WebView and the progress bar are plain fields. The WebView is looked up under the id
 * about_back, not web_view as in AdvertisementWebActivity's binding, so the layout must keep that
 * id on its WebView or binding throws. unbind() clears the five fields, then the two listeners,
 * then the target.
 */
package com.example.marketapply.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;

public class AgreementDetailActivity_ViewBinding<T extends AgreementDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Both saved views exist only so unbind() can take their listeners off.
   */
  private View llTopBackView;

  private View btCloseView;

  public AgreementDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", TextView.class);
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_back, "field 'mWebView'", WebView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTopBack = null;
    target.tvTitle = null;
    target.btClose = null;
    target.mWebView = null;
    target.loadingProgress = null;

    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    btCloseView.setOnClickListener(null);
    btCloseView = null;

    this.target = null;
  }
}
