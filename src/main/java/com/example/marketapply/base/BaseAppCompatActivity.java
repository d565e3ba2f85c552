/*
 * Base activity whose onCreate sets up each screen in a fixed order: it registers the activity in
 * the shared list, applies the status bar, inflates getLayoutId(), locks portrait, checks the
 * network, binds views, then calls initViews. It also offers helpers for starting activities,
 * runtime permissions, an empty-state view and a loading dialog. The static activity list is
 * filled in onCreate, emptied in onDestroy and read by killAll. Permission requests go out through
 * getPermission and come back through onRequestPermissionsResult, which calls askPermissionSuc
 * only when every permission was granted.
 */
package com.example.marketapply.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.marketapply.R;
import com.example.marketapply.utils.NetUtil;
import com.example.marketapply.utils.baserx.RxManager;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.example.marketapply.widget.LoadingDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAppCompatActivity extends RxAppCompatActivity {

    public RxAppCompatActivity mActivity;
    public Context mContext;
    /**
     * Created per activity in onCreate and cleared in onDestroy, so work registered on it ends
     * with the screen.
     */
    public RxManager mRxManager;

    /**
     * Static, so one list is shared by every instance of this class and its subclasses; all access
     * synchronizes on the list itself.
     */
    public static final List<FragmentActivity> mActivities = new LinkedList();
    /**
     * 加载框
     */
    private LoadingDialog mLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mActivity = this;
        mContext = this.getApplicationContext();
        mRxManager = new RxManager();

        synchronized (mActivities) {
            mActivities.add(this);
        }


        // An empty builder yields a VM policy with no checks or penalties, and it replaces any VM
        // policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        SetStatusBarColor();


        // The layout must be set before ButterKnife.bind below, and binding must come before
        // initViews so subclasses see their bound views.
        setContentView(getLayoutId());

        //设置屏幕保持竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //检查网络
        NetUtil.isNetworkErrThenShowMsg();


        //绑定界面
        ButterKnife.bind(this);
        //初始化各种 view
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        mRxManager.clear();
    }


    /**
     * 关闭应用
     */
    public void killAll() {
        // Iterates over a copy taken under the lock, because each finish later runs onDestroy,
        // which removes that activity from the shared list; the process is then killed outright.
        List<FragmentActivity> copy;
        synchronized (mActivities) {
            copy = new LinkedList<FragmentActivity>(mActivities);
        }
        for (FragmentActivity activity : copy) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }


        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }

    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this);
    }

    protected void SetStatusBarColorWite() {
        StatusBarCompat.setStatusBarColorWhite(this);
    }

    protected void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.semitransparent(this);
    }

    /**
     * 获取权限
     */
    protected boolean getPermission(Activity activity, String[] checkPermissionArray, int code) {
        // Returns true at once when every permission is already granted; otherwise it starts the
        // system request with code and returns false, and the outcome arrives later in
        // onRequestPermissionsResult.
        boolean hasPermiss = checkPermission(activity, checkPermissionArray);
        //请求
        if (!hasPermiss)
            ActivityCompat.requestPermissions(activity, checkPermissionArray, code);

        return hasPermiss;
    }

    /**
     * 检查权限
     */
    protected boolean checkPermission(Activity activity, String[] checkPermissionArray) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String perm : checkPermissionArray) {
            if (ContextCompat.checkSelfPermission(activity,
                    perm)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    private boolean isAllAgree(int[] grantResults) {
        // A null array counts as refused, but an empty array passes the loop and counts as all
        // granted.
        if (grantResults == null)
            return false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Only a fully granted result reaches askPermissionSuc, with the same request code; any
        // refusal shows a short toast instead.
        if (isAllAgree(grantResults))
            askPermissionSuc(requestCode);
        else
            Toast.makeText(this, "权限没有开启", Toast.LENGTH_SHORT).show();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    protected void askPermissionSuc(int requestCode) {
    }


    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews();


    public View getEmptyInflate() {
        return getEmptyInflate(0, 0, null);
    }

    /**
     * A zero drawableTop or textColor, or an empty textTip, leaves the layout's own value in
     * place.
     */
    public View getEmptyInflate(int drawableTop, int textColor, String textTip) {
        View emptyView = View.inflate(this, R.layout.empty_view, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_title_msg);
        if (drawableTop != 0) {
            Drawable top = getResources().getDrawable(drawableTop);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            textView.setCompoundDrawables(null, top, null, null);
        }
        if (textColor != 0)
            textView.setTextColor(getResources().getColor(textColor));

        if (!TextUtils.isEmpty(textTip)) {
            textView.setText(textTip);
        }

        return emptyView;
    }


    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }

        // A null or empty msg keeps whatever message the dialog already has, e.g. showLoading("A")
        // then showLoading() still shows "A".
        if (!TextUtils.isEmpty(msg))
            mLoadingDialog.setMessage(msg);

        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
