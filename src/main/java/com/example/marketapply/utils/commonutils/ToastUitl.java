package com.example.marketapply.utils.commonutils;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts through utilcode's ToastUtils (initialised by HyKjApp). Callable from any thread:
 * from another thread the toast is posted to the main looper.
 */
public class ToastUitl {

    /**
     * A plain message, e.g. a validation hint or the server's msg.
     */
    public static void showInfo(String msg) {
        show(msg);
    }

    /**
     * A success message, e.g. "修改成功".
     */
    public static void showSuccess(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showShort((CharSequence) msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort((CharSequence) msg);
                }
            });
        }
    }
}
