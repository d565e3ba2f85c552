package com.example.marketapply.utils.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnHeaderSimplePurposeListener;

/**
 * Sets up the app's SmartRefreshLayouts: a Material style header in the app's blue, and the
 * page's listener, whose onRefresh reloads the page.
 */
public class SmartRefreshUtils {
    private static SmartRefreshUtils instance;

    public static SmartRefreshUtils getInstance() {
        if (instance == null) {
            instance = new SmartRefreshUtils();
        }
        return instance;
    }

    public void initMaterHeaderWithSimpleListener(SmartRefreshLayout smartRefreshLayout, Context context,
                                                  OnHeaderSimplePurposeListener listener) {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(context).setColorSchemeColors(0xFF2C72C8));
        smartRefreshLayout.setOnHeaderSimplePurposeListener(listener);
    }
}
