/*
 * Shows the app's About screen: initViews sets the title and puts the installed package's
 * versionName into a text view, and the back button closes the screen.
 */
package com.example.marketapply.ui.mine.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.utils.NoDoubleClickUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class ActivityAbout extends BaseAppCompatActivity {
    @BindView(R.id.tv_versions_code)
    TextView tv_versions_code;
    @BindView(R.id.title_content)
    TextView titleContent;
    private String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        titleContent.setText("关于");
        PackageManager manager = mContext.getPackageManager();
        try {
            // Flag 0 asks PackageManager for no extra package data, which is enough for
            // versionName. If the lookup throws NameNotFoundException, the trace is printed and
            // the view keeps its layout text.
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            code = info.versionName;
            tv_versions_code.setText(code);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back_but})
    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils reports as a repeat are ignored before the view id is
        // checked.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
        }
    }
}
