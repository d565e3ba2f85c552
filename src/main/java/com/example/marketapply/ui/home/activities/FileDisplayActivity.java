package com.example.marketapply.ui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：附件查看。Shows a notice attachment (its address) in a WebView under a title bar with the
 * file's name.
 */
public class FileDisplayActivity extends BaseAppCompatActivity {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Opens the attachment at url, titled with its file name.
     */
    public static void actionStart(Context context, String url, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_display;
    }

    @Override
    public void initViews() {
        titleContent.setText(getIntent().getStringExtra("fileName"));
        // Links inside the file stay in this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back_but)
    public void onViewClicked(View view) {
        finish();
    }
}
