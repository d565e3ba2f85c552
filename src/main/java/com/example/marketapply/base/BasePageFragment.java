/*
 * Base fragment for a paged list with the same refresh and load-more flow as the paged activity.
 * Refresh sets page to 1 and load-more keeps it; both call getData. processSuccessData or
 * processErrorData then replace or append the adapter's data based on mIsRefresh. The view is
 * inflated and bound once, and on that first creation initViews runs, the spinner is shown and the
 * first getData is issued. Only a linear RecyclerView setup, with or without dividers, is
 * provided.
 */
package com.example.marketapply.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.marketapply.R;
import com.example.marketapply.utils.MyAppUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public abstract class BasePageFragment<T> extends RxFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public Context mContext;
    private View mFragmentView;
    private RxFragment mFragment;
    public Activity mActivity;
    private Unbinder unbinder;
    public RecyclerView rv;

    /**
     * Next page to request: reset to 1 by refresh and raised by one after each non-empty success.
     */
    public int page = 1;

    public int pagesize = 10;


    public BaseQuickAdapter adapter;


    /**
     * True selects replacing the list, false appending to it.
     */
    public boolean mIsRefresh = true;
    public SwipeRefreshLayout sw;
    public LinearLayout glEmptyContent;
    public TextView emptyText;
    public ImageView emptyImg;


    public List<T> mDatas;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
        // Requires the fragment to be attached at onCreate; mContext is the application context.
        mContext = mActivity.getApplicationContext();

        // The status bar is applied to the host activity here, before the view is created.
        SetStatusBarColor();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    public void refresh() {
        page = 1;
        mIsRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not reset, so getData requests the page after the last non-empty result.
        mIsRefresh = false;
        getData();
    }

    public abstract void getData();


    /**
     * 线性recycleview初始化
     */
    public void initLinearRecyclerView() {
        initNodividerLinearRecyclerView();
        // Adds a light-gray row divider after the plain linear setup.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.devider_light_gray).sizeResId(R.dimen.msize_line).build());
    }

    /**
     * 不带有分割线的 recyclerview
     */
    public void initNodividerLinearRecyclerView() {
        MyAppUtils.intSwipeRefresh(sw);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        // sw, rv and adapter must be set, normally in initViews; the 10 passed to openLoadMore is
        // a literal, not pagesize.
        adapter.openLoadMore(10);
        adapter.setOnLoadMoreListener(this);
        sw.setOnRefreshListener(this);
        rv.setAdapter(adapter);
    }


    public void loadNewData(List<T> newDatas) {
        if ((CollectionUtils.isNullOrEmpty(newDatas))) {
            adapter.clear();
            glEmptyContent.setVisibility(View.VISIBLE);

        } else {
            glEmptyContent.setVisibility(View.GONE);

            adapter.setNewData(newDatas);
        }

    }

    public void loadNewData(List<T> newDatas, int emptyRes, String emptyContent) {
        // Null or empty data clears the adapter and shows the empty container with the given image
        // and text; otherwise the container is hidden and the list replaced.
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

    /**
     * 处理成功数据， 加空视图的
     */
    public void processSuccessData(List<T> data, int emptyRes, String emptyContent) {
        hideProgress();
        // Example: a refresh that returns 10 items moves page from 1 to 2; a load-more that
        // returns an empty list leaves page at 2.
        if (data != null && data.size() > 0) {
            page++;
        }


        if (mIsRefresh) {
            // Only refresh results are stored in mDatas.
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
        // A refresh failure is shown as a toast; a load-more failure only switches the adapter to
        // its load-done footer.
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
        mIsRefresh = false;
        adapter.addData(nextDatas);
    }

    /**
     * 没有更多数据了
     */
    public void showLoadDoneView() {
        adapter.showLoadDoneView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Binding, initViews and the first data request happen only on first creation; a later
        // onCreateView returns the old view without reloading.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(getLayoutId(), container, false);
            mFragment = BasePageFragment.this;
            ButterKnife.bind(BasePageFragment.this, mFragmentView);
            //绑定到butterknife
            initViews(mFragmentView);
            // initViews must have assigned sw before this, and rv and adapter before getData's
            // result arrives.
            showProgress();
            getData();
        }

        return mFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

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
