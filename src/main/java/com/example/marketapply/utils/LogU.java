package com.example.marketapply.utils;

import android.util.Log;

/**
 * Error-level log lines, under the tag "LogU" unless one is given.
 */
public class LogU {

    private static final String TAG = "LogU";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
