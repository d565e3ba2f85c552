/*
 * Shows a single news page in a WebView under a fixed title bar, with a load progress bar and a
 * close button. initViews reads the "newsId" extra and builds the page URL from it, then
 * initMethod sets up the WebView, adds a script bridge and clients, and loads that URL. Links
 * tapped in the page open in the same WebView and reveal the close button. The back key and the
 * top back control step back through WebView history and finish the activity only when there is
 * none left. onDestroy detaches the WebView and tears it down.
 */
package com.example.marketapply.ui.home.activities;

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
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.example.marketapply.utils.js.JSUserInfoInterface;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class AdvertisementWebActivity extends BaseAppCompatActivity {

    public static String ADS_DATA_KEY = "adsData";

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.bt_close)
    TextView btClose;

    Activity mActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;

    /**
     * Filled in by initViews before initMethod reads it, so it must be set before initMethod runs.
     */
    private String webviewUrl = "";
    private Map<String, String> mapTitles;

    /**
     * Taken from the "newsId" extra and defaults to 0 when the extra is missing, giving a query of
     * newsId=0.
     */
    private int noticeId = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement_webview;
    }

    @Override
    public void initViews() {
        setStatusBarColor(R.color.main_title_color);
        // For example, an extra of 15 gives a URL ending in ?newsId=15.
        noticeId = getIntent().getIntExtra("newsId", 0);
        mapTitles = new HashMap<>();
        // The title stays this fixed text, because onReceivedTitle only calls the default and
        // never updates tvTitle.
        tvTitle.setText("咨询详情");
        webviewUrl = "http://203.0.113.29:8082/?newsId="+noticeId;
        // Must run after webviewUrl is built, since initMethod loads it as its last step.
        initMethod();
    }
    protected void setStatusBarColor(int defaultColor) {
        StatusBarCompat.setStatusBarColor(AdvertisementWebActivity.this, ContextCompat.getColor(getApplicationContext(), defaultColor));
    }
    private void initMethod() {
        WebSettings mWebsettings = mWebView.getSettings();
        // JavaScript is enabled so page scripts can run and reach the bridge added below.
        mWebsettings.setJavaScriptEnabled(true);
        mWebsettings.setAppCacheEnabled(false);
        // LOAD_NO_CACHE makes each load fetch from the network rather than reuse stored copies.
        mWebsettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebsettings.setAllowFileAccess(true);

        mWebsettings.setBuiltInZoomControls(false);
        mWebsettings.setSupportZoom(false);
        mWebsettings.setDomStorageEnabled(true);  //DOM Storage
        mWebsettings.setBlockNetworkImage(false);
        mWebsettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源

        // Exposes the bridge object to page scripts under the name "android". It is added before
        // loadUrl so the first page can already use it.
        mWebView.addJavascriptInterface(new JSUserInfoInterface(mActivity), "android");
        final WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogU.e("-------->" + newProgress);
                // Hides the bar once loading reaches 100 and shows it otherwise, for example at 40
                // it is visible and set to 40.
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.GONE);
                } else {
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadingProgress.setProgress(newProgress);
                }
            }
        };

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogU.e("shouldOverrideUrlLoading-->>>"+url);
                btClose.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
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
     * Removes the WebView from its parent first, then stops loading, turns off JavaScript, clears
     * history and content, and destroys it. Any error thrown by destroy is swallowed.
     */
    public void destroyWebView() {
        //此处是要销毁时释放内存
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 makes a held back key act only once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    @OnClick({R.id.bt_close, R.id.ll_top_back})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the previous one are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return; //判断是否快速双击
        }
        switch (view.getId()) {
            case R.id.bt_close:
                finish();
                break;
            // Behaves like the back key: it goes back one page if possible and otherwise closes.
            case R.id.ll_top_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();//返回上一页面
                } else {
                    finish();
                }
                break;
        }
    }
}
