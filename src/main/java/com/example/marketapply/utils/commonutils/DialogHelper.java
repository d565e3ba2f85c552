/*
 * Builds and shows styled dialogs from static methods. Each one creates a Dialog with a
 * transparent style, inflates its own layout, sets the texts, forwards button clicks to an
 * OnDialogClick together with the dialog, shows it and then resizes its window. The click handlers
 * do not dismiss the dialog, so the listener decides when to close it. The instance methods
 * isShowing and dismissDialog work on the field dialog and treat null as nothing shown.
 */
package com.example.marketapply.utils.commonutils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.marketapply.R;

/**
 * Describe:Dialog帮助类
 */
public class DialogHelper {

    /**
     * Read by isShowing and dismissDialog; the static builders do not store their dialogs here.
     */
    private Dialog dialog;

    //提示框
    public static void showMenuDialog(Context context, String cancleString, String ensureString, String content, boolean cancleabel, final OnDialogClick dialogClick) {
        // cancleabel controls cancelling with the back key, while taps outside never close this
        // dialog.
        final Dialog dialog = new Dialog(context, R.style.StyleTransparenDialog);
        dialog.setCancelable(cancleabel);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.hint_dialog, null);
        TextView title = view.findViewById(R.id.dialog_title);
        // Null or empty content keeps the text defined in the layout.
        if (!TextUtils.isEmpty(content)) {
            title.setText(content);
        }
        Button bt_reensure = view.findViewById(R.id.bt_reensure);
        Button bt_recancel = view.findViewById(R.id.bt_recancel);

        bt_reensure.setText(ensureString);
        bt_recancel.setText(cancleString);
        // Neither handler dismisses the dialog, and dialogClick is called without a null check, so
        // it must be non-null.
        bt_reensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.onEnsuerClick(dialog);
            }
        });
        bt_recancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.onCancelClick(dialog);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // The attributes are changed after show(): the width becomes 260 dp converted by
        // DisplayUtil.dip2px, and the height wraps the content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DisplayUtil.dip2px(260);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /** 使用px值 */
        dialog.getWindow().setAttributes(params);
    }

    //提示框
    public static void showMaterialMenuDialog(Context context, String cancleString, String ensureString, String title, String content, boolean cancleabel, final OnDialogClick dialogClick) {
        final Dialog dialog = new Dialog(context, R.style.StyleTransparenDialog);
        dialog.setCancelable(cancleabel);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.material_dialog, null);
        TextView tv_content = view.findViewById(R.id.dialog_content);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        TextView bt_reensure = view.findViewById(R.id.bt_reensure);
        TextView bt_recancel = view.findViewById(R.id.bt_recancel);

        bt_reensure.setText(ensureString);
        bt_recancel.setText(cancleString);
        bt_reensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.onEnsuerClick(dialog);
            }
        });
        bt_recancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.onCancelClick(dialog);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // The width leaves a 40 dp margin on each side: on a 1080 px screen where dip2px(40)
        // returns 120, the dialog is 1080 - 240 = 840 px wide.
        int screenWith = DisplayUtil.getScreenWidth(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWith - DisplayUtil.dip2px(40) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /** 使用px值 */
        dialog.getWindow().setAttributes(params);
        // Enter and exit animations come from the CustomDialog style.
        dialogWindow.setWindowAnimations(R.style.CustomDialog);
    }

    //提示框
    public static void showSuccessMenuDialog(Context context, String ensureString, String title, String content, boolean cancleabel, final OnDialogClick dialogClick) {
        // Single-button variant, so only onEnsuerClick can be triggered and onCancelClick is never
        // called from here.
        final Dialog dialog = new Dialog(context, R.style.StyleTransparenDialog);
        dialog.setCancelable(cancleabel);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.material_success_dialog, null);
        TextView tv_title = view.findViewById(R.id.dialog_title_content);
        TextView tv_content = view.findViewById(R.id.dialog_content);
        // Title and content each keep the layout's text when they are null or empty.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        TextView bt_reensure = view.findViewById(R.id.bt_reensure);
        bt_reensure.setText(ensureString);
        bt_reensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.onEnsuerClick(dialog);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        int screenWith = DisplayUtil.getScreenWidth(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Uses the same 40 dp side margins and animation style as showMaterialMenuDialog.
        params.width = screenWith - DisplayUtil.dip2px(40) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /** 使用px值 */
        dialog.getWindow().setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.CustomDialog);
    }

    //保存数据使用的提示框
    public static void showsaveMenuDialog(Context context,
                                          boolean cancleabel, final OnDialogClick dialogClick) {
        // No buttons are wired here; the dialog closes by a tap outside, or by the back key when
        // cancleabel is true.
        final Dialog dialog = new Dialog(context, R.style.StyleTransparenDialog);
        dialog.setCancelable(cancleabel);
        dialog.setCanceledOnTouchOutside(true);// 点击屏幕外Dialog消失
        View view = View.inflate(context, R.layout.material_save_dialog, null);

        dialog.setContentView(view);
        dialog.show();
        int screenWith = DisplayUtil.getScreenWidth(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWith - DisplayUtil.dip2px(40) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /** 使用px值 */
        dialog.getWindow().setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.CustomDialog);
        // The parameter dialog shadows the outer variable, so dismiss is called on the interface
        // the listener receives.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    private void propertiesTranslateAnim(final View waterView, final int width, Activity context) {
        // The target translationX is half the space left beside a view of the given width: if
        // getScreenWidth returns 1080 and width is 480, the target is (1080 - 480) >> 1 = 300,
        // reached over 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat((DisplayUtil.getScreenWidth(context) - width) >> 1);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waterView.setTranslationX((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public boolean isShowing() {
        // False when no dialog has been assigned.
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        // Dismisses only a dialog that exists and is showing, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Click callbacks from the builders; each one receives the dialog so the implementation can
     * dismiss it.
     */
    public interface OnDialogClick {
        void onEnsuerClick(Dialog dialog);

        void onCancelClick(Dialog dialog);

    }
}
