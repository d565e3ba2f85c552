/*
 * Fills the news web activity's view fields and sends taps on the close button and the top back
 * bar to its onViewClicked. Each lookup fails with an exception if the view is missing. unbind
 * nulls the fields, removes both listeners and may run only once.
 */
package com.example.marketapply.ui.news.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketapply.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class AdvertiseNewsWebActivity_ViewBinding<T extends AdvertiseNewsWebActivity> implements Unbinder {
  protected T target;

  /**
   * Both view references exist only so unbind can remove their listeners.
   */
  private View btCloseView;

  private View llTopBackView;

  public AdvertiseNewsWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    // The close button is both a field and a click source, so it is found once and cast
    // separately; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", TextView.class);
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_video_player = Utils.findRequiredViewAsType(source, R.id.ll_video_player, "field 'll_video_player'", LinearLayout.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_from = Utils.findRequiredViewAsType(source, R.id.tv_video_from, "field 'tv_video_from'", TextView.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    // The top back bar only receives clicks and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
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
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mWebView = null;
    target.loadingProgress = null;
    target.btClose = null;
    target.ll_video_player = null;
    target.tv_video_title = null;
    target.tv_video_from = null;
    target.tv_video_time = null;
    target.video_player = null;

    // Removing the listeners drops the views' hold on the captured activity.
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;

    this.target = null;
  }
}
