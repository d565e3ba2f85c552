/*
 * Base fragment that inflates getLayoutId() once, binds it with ButterKnife and hands it to
 * initViews, returning the same view on later onCreateView calls. It keeps an RxManager for the
 * fragment's life and clears it in onDestroy, where it also passes the host activity to the app
 * manager's finishActivity.
 */
package com.example.marketapply.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.marketapply.utils.baseapp.AppManager;
import com.example.marketapply.utils.baserx.RxManager;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    public Context mContext;
    private View mFragmentView;
    private RxFragment mFragment;
    public RxManager mRxManager;
    public Activity mActivity;
    private Unbinder unbinder;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the view exists, so subclasses can register work from initViews onward.
        mRxManager = new RxManager();

        mActivity = getActivity();
        // getActivity() must be non-null here, so the fragment has to be attached before onCreate;
        // mContext is the application context.
        mContext = mActivity.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The cached view makes binding and initViews run only once per fragment instance.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(getLayoutId(), container, false);
            mFragment = BaseFragment.this;
            unbinder = ButterKnife.bind(BaseFragment.this, mFragmentView);
            //绑定到butterknife

            initViews(mFragmentView);

        }

        return mFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        AppManager.getAppManager().finishActivity(getActivity());
    }

    public abstract int getLayoutId();

    public abstract void initViews(View fragmentView);

    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(getActivity());
    }

    protected void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(getActivity(), color);
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.semitransparent(getActivity());
    }

}
