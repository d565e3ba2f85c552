package com.example.marketapply.utils.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.example.marketapply.R;

/**
 * The one app-wide loading dialog (a spinner and a message) shown over an activity while a request
 * or an upload runs. All methods may be called from any thread; the work is done on the main
 * thread (posted there from other threads).
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;
    private static Activity mOwner;

    /**
     * Shows the dialog over the activity with the text "加载中...".
     */
    public static void showCustomerLoading(Activity activity) {
        showCustomerLoadingContent(activity, activity.getString(R.string.shared_loading));
    }

    /**
     * Shows the dialog over the activity with the message, e.g. "提交中...". If it is already
     * showing over this activity only the message changes; one showing over another activity is
     * closed first. Nothing is shown over a finishing activity.
     */
    public static void showCustomerLoadingContent(final Activity activity, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (mLoadingDialog != null && mOwner != activity) {
                    dismiss();
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = new Dialog(activity, R.style.SharedLoadingDialog);
                    mLoadingDialog.setContentView(R.layout.shared_loading_dialog);
                    mLoadingDialog.setCancelable(true);
                    mLoadingDialog.setCanceledOnTouchOutside(false);
                    mOwner = activity;
                }
                ((TextView) mLoadingDialog.findViewById(R.id.shared_loading_text)).setText(msg);
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });
    }

    /**
     * Closes the dialog. Does nothing when none is showing, so it may be called more than once.
     */
    public static void cancelDialogForLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    private static void dismiss() {
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its activity's window is already gone
                e.printStackTrace();
            }
            mLoadingDialog = null;
            mOwner = null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
