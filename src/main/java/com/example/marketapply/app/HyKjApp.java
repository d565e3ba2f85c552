package com.example.marketapply.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application. Keeps the application context for the helpers that take no Context
 * (NetUtil, ToastUitl, RetrofitManager's cache directory, ...).
 */
public class HyKjApp extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
        // utilcode normally initialises itself from its own manifest, which is not merged here;
        // its ToastUtils needs this.
        Utils.init(this);
    }

    /**
     * The application context, or null before onCreate has run.
     */
    public static Context getAppContext() {
        return sAppContext;
    }
}
