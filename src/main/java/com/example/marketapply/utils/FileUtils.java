package com.example.marketapply.utils;

import android.content.Context;

public class FileUtils {

    /**
     * Height of the system status bar in pixels, or 0 when the system does not define one.
     */
    public static int calcStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
