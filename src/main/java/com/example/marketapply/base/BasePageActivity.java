/*
 * Base activity for a paged list screen backed by a SwipeRefreshLayout, a RecyclerView and a
 * BaseQuickAdapter. onCreate sets up the screen, shows the refresh spinner and calls getData.
 * Pull-to-refresh resets page to 1 and load-more keeps it, and each calls getData again. The
 * subclass's request reports back through processSuccessData or processErrorData, which use
 * mIsRefresh to either replace the list, showing the empty view when nothing came back, or append
 * to it. It keeps its own static activity list for killAll, plus start-activity and status-bar
 * helpers.
 */
package com.example.marketapply.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.marketapply.R;
import com.example.marketapply.utils.MyAppUtils;
import com.example.marketapply.utils.NetUtil;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.LinkedList;
import java.util.List;

public abstract class BasePageActivity<T> extends RxAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public RxAppCompatActivity mActivity;
    public Context mContext;


    public RecyclerView rv;
    public BaseQuickAdapter adapter;
    /**
     * A separate static list from the one in BaseAppCompatActivity: only activities of this class
     * register here, and access is guarded by synchronizing on the list.
     */
    public static final List<FragmentActivity> mActivities = new LinkedList();


    /**
     * Next page to request; it is 1 after a refresh and goes up by one after each non-empty
     * success.
     */
    public int page = 1;

    public int pagesize = 10;

    public List<T> mDatas;


    /**
     * True while the current request is a refresh, which replaces the list, and false for
     * load-more, which appends.
     */
    public boolean mIsRefresh = true;
    public SwipeRefreshLayout sw;

    public LinearLayout glEmptyContent;
    public TextView emptyText;
    public ImageView emptyImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this.getApplicationContext();


        //绑定layout里面的ButterKnife
        setContentView(getLayoutId());

        //设置statusbar
        SetStatusBarColor();

        synchronized (mActivities) {
            mActivities.add(this);
        }


        //设置屏幕保持竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //检查网络
        NetUtil.isNetworkErrThenShowMsg();


        //绑定界面
        ButterKnife.bind(this);
        //初始化各种 view
        initViews();

        // initViews must have assigned sw, rv and adapter by now, since showProgress uses sw right
        // away and getData's result goes through the adapter.
        showProgress();

        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (mActivities) {
            mActivities.remove(this);
        }

    }

    /**
     * 关闭应用
     */
    public void killAll() {
        // Finishes a copy of only this class's list, taken under the lock, since each finish later
        // removes its activity from the list; then it kills the process.
        List<FragmentActivity> copy;
        synchronized (mActivities) {
            copy = new LinkedList<FragmentActivity>(mActivities);
        }
        for (FragmentActivity activity : copy) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    public void refresh() {
        // Starting over from page 1 means processSuccessData replaces the list rather than
        // appending to it.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is left as is, so getData asks for the page after the last non-empty one.
        mIsRefresh = false;
        getData();
    }

    public abstract void initViews();

    public abstract void getData();


    public abstract int getLayoutId();

    /**
     * 线性recycleview初始化
     */
    public void initLinearRecyclerView() {
        initNodividerLinearRecyclerView();
        // Adds a thin light-gray divider between rows on top of the plain linear setup.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getApplicationContext()).colorResId(R.color.devider_light_gray).sizeResId(R.dimen.msize_line).build());
    }


    public void initNodividerLinearRecyclerView() {
        // sw, rv and adapter must already be set; the literal 10 given to openLoadMore is not tied
        // to pagesize.
        MyAppUtils.intSwipeRefresh(sw);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        adapter.openLoadMore(10);
        adapter.setOnLoadMoreListener(this);
        sw.setOnRefreshListener(this);
        rv.setAdapter(adapter);
    }

    /**
     * Grid recyclerview初始化
     */
    public void initNodividerGridLinearRecyclerView() {
        MyAppUtils.intSwipeRefresh(sw);
        // Four columns per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rv.setLayoutManager(layoutManager);
        adapter.openLoadMore(10);
        adapter.setOnLoadMoreListener(this);
        sw.setOnRefreshListener(this);
        rv.setAdapter(adapter);
    }


    public void initNodividerStaggerRecyclerView() {
        MyAppUtils.intSwipeRefresh(sw);

        // Three vertical spans whose items may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);

        rv.setLayoutManager(layoutManager);
        adapter.openLoadMore(10);
        adapter.setOnLoadMoreListener(this);
        sw.setOnRefreshListener(this);
        rv.setAdapter(adapter);
    }


    public void loadNewData(List<T> newDatas) {
        // A null or empty list clears the adapter and shows the empty container in place of the
        // list.
        if ((CollectionUtils.isNullOrEmpty(newDatas))) {
            adapter.clear();
            glEmptyContent.setVisibility(View.VISIBLE);

        } else {
            glEmptyContent.setVisibility(View.GONE);

            adapter.setNewData(newDatas);
        }

    }

    public void loadNewData(List<T> newDatas, int emptyRes, String emptyContent) {
        // Same as above, but it also fills the empty view with the given image resource and text.
        if ((CollectionUtils.isNullOrEmpty(newDatas))) {
            adapter.clear();
            emptyText.setText(emptyContent);
            emptyImg.setImageResource(emptyRes);

            glEmptyContent.setVisibility(View.VISIBLE);

        } else {
            glEmptyContent.setVisibility(View.GONE);

            adapter.setNewData(newDatas);
        }

    }

    public void processSuccessData(List<T> data, int emptyRes, String emptyContent) {
        hideProgress();
        // Example: a refresh of page 1 that returns 10 items leaves page at 2; a later load-more
        // that returns 0 items keeps page at 2 and appends nothing.
        if (data != null && data.size() > 0)
            page++;


        // Only a refresh result is kept in mDatas; load-more results go straight to the adapter.
        if (mIsRefresh) {
            mDatas = data;
            loadNewData(data, emptyRes, emptyContent);
        } else {
            loadMore(data);
        }
    }

    /**
     * 处理失败
     */
    public void processErrorData(String msg) {
        hideProgress();
        // A failed refresh shows the message as a toast, while a failed load-more only shows the
        // adapter's load-done footer.
        if (mIsRefresh)

            ToastUitl.showInfo(msg);

        else {
            showLoadDoneView();
        }
    }


    public void showProgress() {
        sw.setRefreshing(true);
    }

    public void hideProgress() {
        sw.setRefreshing(false);
    }


    /**
     * 加载后面更多的数据
     */

    public void loadMore(List<T> nextDatas) {
        // processSuccessData calls this only after mIsRefresh is already false, so the reset
        // matters only for direct callers.
        mIsRefresh = false;
        adapter.addData(nextDatas);
    }

    /**
     * 没有更多数据了
     */
    public void showLoadDoneView() {

        adapter.showLoadDoneView();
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

    protected void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.semitransparent(this);
    }

}
