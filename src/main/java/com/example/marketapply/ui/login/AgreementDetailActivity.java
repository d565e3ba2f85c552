/*
 * Shows a web page whose URL arrives in the intent under ADS_DATA_KEY, with an optional "title"
 * extra replacing the default heading. initViews reads both extras and then calls initMethod,
 * which configures the WebView, installs the chrome and view clients and loads the URL, so the URL
 * field must be filled before initMethod runs. The chrome client records each page's reported
 * title keyed by its URL without fragment, and the page-start hook looks that key up again. The
 * hardware back key and the top back button step back through WebView history before closing,
 * while the close button, revealed by any in-page navigation, finishes at once. On destroy the
 * WebView is detached and torn down.
 */
package com.example.marketapply.ui.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.example.marketapply.utils.baseapp.AppManager;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.example.marketapply.utils.js.JSUserInfoInterface;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class AgreementDetailActivity extends BaseAppCompatActivity{
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_close)
    TextView btClose;
    @BindView(R.id.about_back)
    WebView mWebView;
    Activity mActivity;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    /**
     * Maps a URL with its fragment removed to the title that page reported; written in
     * onReceivedTitle and read in onPageStarted.
     */
    private Map<String, String> mapTitles;
    /**
     * Intent extra key carrying the URL to load; LoginActivity passes its agreement pages under
     * this key.
     */
    public static String ADS_DATA_KEY = "adsData";
    private String webviewUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_detail;
    }

    @Override
    public void initViews() {
        setStatusBarColor(R.color.main_title_color);
        tvTitle.setText("用户协议与隐私政策");
        String newTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(newTitle))
            tvTitle.setText(newTitle);
        mapTitles = new HashMap<>();
        // Read before initMethod, which parses this URL for its query and then loads it.
        webviewUrl = getIntent().getStringExtra(ADS_DATA_KEY);
        initMethod();
    }

    protected void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(
                getApplicationContext(), color));
    }

    private void initMethod() {
        // The activity is registered with AppManager only when the URL has no non-empty notfinish
        // query parameter; a URL ending in "?notfinish=1" skips registration.
        String isNotFinishUri = Uri.parse(webviewUrl).getQueryParameter("notfinish");
        if (TextUtils.isEmpty(isNotFinishUri))
            AppManager.getAppManager().addActivity(this);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are on for the loaded pages, while app cache and
        // LOAD_NO_CACHE make every load fetch fresh content.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setBuiltInZoomControls(false); // 不显示缩放控件
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowContentAccess(true);
        // Page scripts reach JSUserInfoInterface through the global object named "android".
        mWebView.addJavascriptInterface(new JSUserInfoInterface(mActivity), "android");

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The regex drops "#" and everything after it, so "a.html#top" and "a.html" share
                // one map entry.
                String thisUrl = view.getUrl().replaceAll("\\#(.*)?", "");
                mapTitles.put(thisUrl, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogU.e( "-------->" + newProgress);
                // Only a value of exactly 100 hides the bar; each lower value shows it again, so
                // it reappears for every new navigation.
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.GONE);
                } else {
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadingProgress.setProgress(newProgress);
                }
            }


        };
        mWebView.setWebChromeClient(webChromeClient);
        // 下边两个方法重写防止外跳应用
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Same fragment stripping as in onReceivedTitle, so the lookup key matches the
                // stored key.
                String thisUrl = url.replaceAll("\\#(.*)?", "");
                String mapTitle = mapTitles.get(thisUrl);
                LogU.e( thisUrl + ">>>" + mapTitle);
                if (!TextUtils.isEmpty(mapTitle)) {
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 如果不需要其他对点击链接事件的处理返回true，否则返回false
                LogU.e( "shouldOverrideUrlLoading-->>>" + url);
                // Any link followed inside the page reveals the close button, letting the user
                // leave from a deep page in one tap.
                btClose.setVisibility(View.VISIBLE);
                // Loading in this view and returning true keeps the navigation inside this WebView
                // rather than handing it to another app.
                view.loadUrl(url);// 在当前的webview中跳转到新的url
                return true;
            }
        });
        mWebView.loadUrl(webviewUrl);


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * 释放 WebView
     */
    public void destroyWebView() {
        if( mWebView != null ) {
            // The view is removed from its parent first, then loading is stopped, JavaScript
            // turned off and history cleared before destroy is called.
            ViewParent parent=mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // Any Throwable from destroy is swallowed so onDestroy always completes.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 means a held back key steps back once, not on every
        // repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ( mWebView.canGoBack() ) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_top_back, R.id.bt_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_close:
                finish();
                break;
            case R.id.ll_top_back:
                // Same rule as the back key: go back in page history while possible, otherwise
                // close the screen.
                if ( mWebView.canGoBack() )
                    mWebView.goBack();
                else
                    finish();
                break;
        }
    }
}
