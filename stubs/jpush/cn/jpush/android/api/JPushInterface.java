/*
 * Small local replacement of the JPush client SDK (cn.jpush.android), written for this app.
 * Only what the app calls is here. There is no push server behind it: no push is ever received.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the push client. Without a push server, resuming push only logs.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    /**
     * Resumes the push service after it was stopped. Here there is no push connection to resume,
     * so it only logs the call.
     */
    public static void resumePush(Context context) {
        Log.i(TAG, "resumePush: no push server in this build, nothing to resume");
    }
}
