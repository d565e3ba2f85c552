/*
 * Base fragment for a paged list with pull-to-refresh and load-more. On first view creation it
 * inflates the subclass layout, binds the empty-state views, lets initViews set up the list, shows
 * the spinner and calls getData. A swipe resets page to 1 and sets mIsRefresh; a load-more request
 * clears the flag and keeps page. The subclass passes each result to processSuccessData or
 * processErrorData, which read mIsRefresh to replace the list (or show the empty view) or append
 * to it. sw, rv and adapter must be set in initViews before initLinearRecyclerView runs.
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
import com.example.marketapply.common.Const;
import com.example.marketapply.utils.MyAppUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.StatusBarCompat;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public abstract class BasePageFragmentRefreshTab<T> extends RxFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder unbinder;
    private RxFragment mFragment;
    public Activity mActivity;
    public Context mContext;
    public SwipeRefreshLayout sw;
    public LinearLayout glEmptyContent;
    public TextView emptyText;
    public ImageView emptyImg;
    private View mFragmentView;
    public BaseQuickAdapter adapter;
    public RecyclerView rv;
    public List<T> mDatas;
    /**
     * The page number that getData should request; it starts at 1, goes up only when a non-empty
     * batch arrives, and goes back to 1 on refresh.
     */
    public int page = 1;
    public int pagesize =Const.PAGESIZE;
    /**
     * True means the next result replaces the list, false means it is appended.
     */
    public boolean mIsRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The application context is used later for the layout manager and the divider builder.
        mContext = mActivity.getApplicationContext();
        SetStatusBarColor();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    public void refresh() {
        // Page is reset before getData so that the subclass request reads page 1.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is not reset here, so getData reads the value that processSuccessData already
        // advanced.
        mIsRefresh = false;
        getData();
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void getData();


    public void initLinearRecyclerView() {
        initNodividerLinearRecyclerView();
        HorizontalDividerItemDecoration dec = new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.devider_light_gray)
                .sizeResId(R.dimen.msize_line)
                .build();

        rv.addItemDecoration(dec);
    }

    /**
     * 线性布局的不带分割线的Recyclerview
     */
    public void initNodividerLinearRecyclerView() {
        MyAppUtils.intSwipeRefresh(sw);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        // Load-more is opened with Const.PAGESIZE (10), not with the pagesize field.
        adapter.openLoadMore(Const.PAGESIZE);
        adapter.setOnLoadMoreListener(this);
        sw.setOnRefreshListener(this);
        rv.setAdapter(adapter);
    }

    public void loadNewData(List<T> newDatas) {
        // A null or empty list clears the adapter and shows the empty view instead of the list.
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            adapter.clear();
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            adapter.setNewData(newDatas);
        }
    }

    /**
     * Same as the one-argument version, but it also sets the image and text of the empty view.
     */
    public void loadNewData(List<T> newDatas, int emImg, String emText) {
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            adapter.clear();
            emptyText.setText(emText);
            emptyImg.setImageResource(emImg);
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            adapter.setNewData(newDatas);
        }
    }

    public void processSuccessData(List<T> datas, int emImg, String emText) {
        hideProgress();
        // For example, a refresh that returns 10 items moves page from 1 to 2, so the next
        // load-more asks for page 2. An empty batch leaves page unchanged.
        if (datas != null && datas.size() > 0) {
            ++page;
        }
        if (mIsRefresh) {
            // mDatas is assigned only from refresh batches; load-more batches go to the adapter
            // only.
            mDatas = datas;
            loadNewData(datas, emImg, emText);
        } else {
            loadMore(datas);
        }
    }

    public void processErrorData(String msg) {
        hideProgress();
        // A failed refresh shows the message as a toast, while a failed load-more only ends the
        // load-more footer.
        if (mIsRefresh) {
            ToastUitl.showInfo(msg);
        } else {
            showLoadDoneView();
        }
    }


    public void showProgress() {
        sw.setRefreshing(true);
    }

    /**
     * 隐藏进度
     */
    public void hideProgress() {
        sw.setRefreshing(false);
    }

    public void loadMore(List<T> datas) {
        mIsRefresh = false;
        adapter.addData(datas);
    }

    public void showLoadDoneView() {
        adapter.showLoadDoneView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a recreated view reuses it, and getData runs
        // only the first time.
        if (null == mFragmentView) {
            mFragmentView = inflater.inflate(getLayoutId(), container, false);
            mFragment = this;
            ButterKnife.bind(this, mFragmentView);
            initViews(mFragmentView);
            // The spinner is started here and stopped by hideProgress inside processSuccessData or
            // processErrorData.
            showProgress();
            getData();
        }
        return mFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 设置状态栏颜色
     */
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(getActivity());
    }

    protected void SetStatusBarColor(int id) {
        StatusBarCompat.setStatusBarColor(getActivity(), id);
    }

    /**
     * 状态栏半透明
     */
    protected void SetTranslanteBar() {
        StatusBarCompat.semitransparent(getActivity());
    }
}
