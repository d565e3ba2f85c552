package com.example.marketapply.utils.commonutils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to pixels with the screen density, rounded: 40 dp on a density-3 screen is 120 px.
     */
    public static int dip2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
