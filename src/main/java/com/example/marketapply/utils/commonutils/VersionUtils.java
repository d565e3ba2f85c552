package com.example.marketapply.utils.commonutils;

import android.os.Build;

public class VersionUtils {

    /**
     * True on Android 3.0 (API 11) and later.
     */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
