package com.example.marketapply.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.marketapply.app.HyKjApp;
import com.example.marketapply.utils.commonutils.ToastUitl;

/**
 * Network state of the application context (HyKjApp); callable from any thread.
 */
public class NetUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) HyKjApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows "网络不可用，请检查网络设置" when there is no network. Returns true in that case.
     */
    public static boolean isNetworkErrThenShowMsg() {
        if (!isNetworkAvailable()) {
            ToastUitl.showInfo("网络不可用，请检查网络设置");
            return true;
        }
        return false;
    }
}
