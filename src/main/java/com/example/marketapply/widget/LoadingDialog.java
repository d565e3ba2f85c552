package com.example.marketapply.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.marketapply.R;

/**
 * The loading dialog of one activity (BaseAppCompatActivity.showLoading): a spinner and a message,
 * "加载中..." until setMessage changes it.
 */
public class LoadingDialog extends Dialog {

    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.SharedLoadingDialog);
        setContentView(R.layout.shared_loading_dialog);
        setCanceledOnTouchOutside(false);
        mMessage = (TextView) findViewById(R.id.shared_loading_text);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
