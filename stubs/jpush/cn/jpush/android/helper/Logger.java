/*
 * Small local replacement of the JPush client SDK (cn.jpush.android), written for this app.
 * Only what the app calls is here.
 */
package cn.jpush.android.helper;

import android.util.Log;

/**
 * The SDK's logger: writes to android.util.Log.
 */
public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
