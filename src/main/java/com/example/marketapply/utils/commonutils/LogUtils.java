/*
 * Error-level logging helper over android.util.Log.
 */
package com.example.marketapply.utils.commonutils;

import android.util.Log;

public class LogUtils {

    /**
     * An error-level log line.
     */
    public static void loge(String tag, String msg) {
        // A null message is logged as "null".
        Log.e(tag, String.valueOf(msg));
    }
}
