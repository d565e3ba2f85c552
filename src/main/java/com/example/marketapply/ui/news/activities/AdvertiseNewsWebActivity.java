/*
 * Shows one news item in one of two modes, chosen by the "newsType" intent extra. Type 1 loads a
 * web page for the "newsId" extra into a WebView. Any other value hides the WebView and plays the
 * "videoUrl" extra in a GSY video player, together with its title, source and time. initMethod
 * configures the WebView, exposes a JavaScript bridge named "android" and drives the progress bar.
 * The back key and the top back bar step back through web history before finishing. onPause,
 * onResume and onDestroy pause, resume and release the player, and onDestroy also tears down the
 * WebView.
 */
package com.example.marketapply.ui.news.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.example.marketapply.utils.js.JSUserInfoInterface;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class AdvertiseNewsWebActivity extends BaseAppCompatActivity {
    public static String ADS_DATA_KEY = "adsData";
    Activity mActivity;
    WebView mWebView;
    ProgressBar loadingProgress;
    TextView btClose;
    private String webviewUrl = "";
    /**
     * Defaults to 0 when the intent carries no "newsId".
     */
    private int noticeId=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_webview;
    }

    TextView tvTitle;
    private int newsType = 1;
    LinearLayout ll_video_player;
    TextView tv_video_title;
    TextView tv_video_from;
    TextView tv_video_time;
    StandardGSYVideoPlayer video_player;
    private String videoUrl = "";
    private String newsSource="";
    private String createTime="";
    private String subTitle="";
    @Override
    public void initViews() {
        // A missing "newsType" defaults to 1, so such an intent opens the web page; for example,
        // newsType 2 with a videoUrl goes to the video branch.
        newsType = getIntent().getIntExtra("newsType", 1);
        noticeId=getIntent().getIntExtra("newsId",0);
        videoUrl = getIntent().getStringExtra("videoUrl");
        newsSource=getIntent().getStringExtra("newsSource");
        createTime=getIntent().getStringExtra("createTime");
        subTitle=getIntent().getStringExtra("subTitle");
        mapTitles = new HashMap<>();
        tvTitle.setText("咨询详情");
        if (newsType == 1) {
            mWebView.setVisibility(View.VISIBLE);
            ll_video_player.setVisibility(View.GONE);
            // The page address appends the item id as the newsId query parameter, so newsId 42
            // gives a URL ending in ?newsId=42.
            webviewUrl = "http://203.0.113.10:8888?newsId="+noticeId;
            // Must follow the assignment above, because initMethod ends by loading webviewUrl.
            initMethod();
        } else {
            mWebView.setVisibility(View.GONE);
            ll_video_player.setVisibility(View.VISIBLE);
            tv_video_title.setText(subTitle);
            tv_video_from.setText("来源："+newsSource);
            tv_video_time.setText(createTime);
            // The empty title goes with the player's title view being hidden on the next line.
            video_player.setUp(videoUrl,true,"");
            video_player.getTitleTextView().setVisibility(View.GONE);
            video_player.getBackButton().setVisibility(View.GONE);
            video_player.getFullscreenButton().setVisibility(View.GONE);
            video_player.setIsTouchWiget(true);
            // Routes the player's back button to onBackPressed, so player callbacks are cleared
            // before leaving.
            video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Playback starts as soon as the screen opens, without a tap.
            video_player.startPlayLogic();
        }

    }

    protected void setStatusBarColor(int colorId) {
        // Resolves the color resource id to a color value before applying it to the status bar.
        StatusBarCompat.setStatusBarColor(AdvertiseNewsWebActivity.this, ContextCompat.getColor(getApplicationContext(), colorId));
    }

    private Map<String, String> mapTitles;

    private void initMethod() {
        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript is needed both for the page and for the bridge registered below.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAppCacheEnabled(false);
        // With the app cache off and LOAD_NO_CACHE, each visit fetches the page from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存

        mWebSettings.setAllowFileAccess(true);//设置可以访问文件
        mWebSettings.setBuiltInZoomControls(false);//设置是否支持缩放
        mWebSettings.setSupportZoom(false);//不支持缩放
        mWebSettings.setDomStorageEnabled(true);//开启本地DOM存储
        mWebSettings.setBlockNetworkImage(false);//允许加载网络图片
        mWebSettings.setAllowContentAccess(true);//支持内容访问

        // The bridge object is visible to page scripts under the name "android".
        mWebView.addJavascriptInterface(new JSUserInfoInterface(mActivity), "android");

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogU.e("-------->" + newProgress);
                // At 100 the bar is hidden; any lower value shows it at that value, for example 40
                // fills it to 40.
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.GONE);
                } else {
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadingProgress.setProgress(newProgress);
                }
            }
        };
        mWebView.setWebChromeClient(wvcc);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Every link is loaded in this same WebView, and returning true marks the navigation
            // as handled here; the close button appears once the user follows a link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogU.e("shouldOverrideUrlLoading-->>>" + url);
                btClose.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(webviewUrl);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, then the shared video manager releases every player.
        destroyWebView();
        GSYVideoManager.releaseAllVideos();
    }
    public void destroyWebView() {
        if (mWebView != null) {
            // The WebView is removed from its parent before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // Any error from destroy is swallowed so onDestroy still goes on to release the
            // videos.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first event of a held back key; both branches
        // consume it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the binding for the top back bar and the close button; the back bar mirrors the
     * back key's history stepping.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                break;
            case R.id.bt_close:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused even in web mode, where it is hidden but still bound.
        video_player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        video_player.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the activity closes, so none of them fire on a
        // finishing activity.
        video_player.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
