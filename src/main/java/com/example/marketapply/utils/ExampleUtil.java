package com.example.marketapply.utils;

import android.content.Context;

import com.example.marketapply.utils.commonutils.DisplayUtil;

/**
 * Screen measures for the splash dialogs; the same as DisplayUtil.
 */
public class ExampleUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    /**
     * dp to pixels, with the screen density.
     */
    public static int dip2px(int dp) {
        return DisplayUtil.dip2px(dp);
    }
}
