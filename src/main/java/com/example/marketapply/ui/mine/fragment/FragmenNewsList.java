/*
 * Shows a paged, swipe-to-refresh list of news items for one type id taken from the fragment
 * arguments, and opens a detail web screen when an item is tapped. getData requests the current
 * page of 10 rows and sends the response to processSuccessData or processErrorData. Those either
 * replace the adapter contents (refresh mode) or append to them (load-more mode). Two fields carry
 * the shared state: page, the next page number to request, and mIsRefresh, which refresh and
 * onLoadMoreRequested set before calling getData. initRecyclerView must run before getData,
 * because every response callback uses the adapter and the bound views.
 */
package com.example.marketapply.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseFragment;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.NewsListItemBean;
import com.example.marketapply.ui.mine.adapter.NewsListAdapter;
import com.example.marketapply.ui.news.activities.AdvertiseNewsWebActivity;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import butterknife.BindView;
import rx.Subscriber;

public class FragmenNewsList extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_apply_repair)
    RecyclerView rvApplyRepair;
    @BindView(R.id.sw_apply_repair)
    SwipeRefreshLayout swApplyRepair;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.gl_empty_content)
    LinearLayout glEmptyContent;

    /**
     * Holds the rows of the most recent refresh response; appended pages go to the adapter but are
     * not added here.
     */
    public List<NewsListItemBean.RowsBean> mDatas;
    private NewsListAdapter newsListAdapter;
    /**
     * Next page number to request, starting at 1; processSuccessData increments it after each
     * non-empty page, and refresh resets it to 1.
     */
    public int page = 1;
    /**
     * True while the pending request is a refresh, so its rows replace the list; false for
     * load-more, so its rows are appended.
     */
    public boolean mIsRefresh = true;
    /**
     * Type id sent with every list request; onCreate overwrites it from the arguments, defaulting
     * to 1.
     */
    private int repairTypeId = 1;
    private int images = R.mipmap.null_submit;
    /**
     * Id of the item last tapped, used only to build the detail intent.
     */
    private  int  newsId = 0;           //新闻列表ID

    /**
     * Stores the type id under the key "repairTypeId", the key onCreate reads back, so the value
     * survives fragment re-creation.
     */
    public static FragmenNewsList newInstance(int couponTypeId) {
        FragmenNewsList fragment = new FragmenNewsList();
        Bundle bundle = new Bundle();
        bundle.putInt("repairTypeId", couponTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Falls back to 1 both when no arguments were set and when the key is absent.
        repairTypeId = bundle != null ? bundle.getInt("repairTypeId", 1) : 1;
        images = R.mipmap.null_submit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void initViews(View view) {
        // The adapter and listeners are set up first because the response handlers of the first
        // load use them.
        initRecyclerView();
        getData();
    }

    public void getData() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // Requests the current page with 10 rows, matching the 10 passed to openLoadMore. The
        // DESTROY binding drops the subscription when the fragment is destroyed, so no callback
        // runs against released views.
        instance.getNewsList(page, 10, repairTypeId)
                .compose(RxSchedulers.<NewsListItemBean>defaultSchedulers())
                .compose(this.<NewsListItemBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<NewsListItemBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only the spinner is stopped; page and mIsRefresh are left unchanged, so
                        // the next pull or scroll asks for the same page again.
                        swApplyRepair.setRefreshing(false);
                    }

                    @Override
                    public void onNext(final NewsListItemBean newsListItemBean) {
                        LogU.e("_repair_" + newsListItemBean.toString());
                        // Last page of a multi-page result: rows are shown and the adapter is told
                        // no more pages follow. Example: pages 3 and current 3 take this branch,
                        // while pages 1 and current 1 skip it and reach the final branch.
                        if (newsListItemBean.getCurrent() == newsListItemBean.getPages() && newsListItemBean.getPages() > 1) {
                            processSuccessData(newsListItemBean.getRows(), images, "暂无相关记录~");
                            showLoadDoneView();
                        } else if (page > 1 && CollectionUtils.isNullOrEmpty(newsListItemBean.getRows())) {
                            processErrorData("加载失败!");
                        } else {
                            processSuccessData(newsListItemBean.getRows(), images, "暂无相关记录~");
                        }

                    }
                });
    }

    public void initRecyclerView() {
        newsListAdapter =  new NewsListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvApplyRepair.setLayoutManager(layoutManager);
        // 10 matches the page size requested in getData.
        newsListAdapter.openLoadMore(10);
        newsListAdapter.setOnLoadMoreListener(this);
        // Pull-to-refresh reloads from page 1 and replaces the list.
        swApplyRepair.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        newsListAdapter.setItemLockInClickedListener(new NewsListAdapter.ItemLockInClickedListener() {
            @Override
            public void onItemLockInClickedListener(int postion) {
                // The tapped row is read by adapter position, and its id, type and display fields
                // are passed to the detail screen.
                newsId = newsListAdapter.getItem(postion).getId();
                Intent intent = new Intent(mActivity, AdvertiseNewsWebActivity.class);
                intent.putExtra("newsId",newsId);
                intent.putExtra("newsType",newsListAdapter.getItem(postion).getNewsType());
                // Concatenating with an empty string turns each value into a String, so a null
                // field arrives as the text "null".
                intent.putExtra("videoUrl",""+newsListAdapter.getItem(postion).getVideoUrl());
                intent.putExtra("newsSource",""+newsListAdapter.getItem(postion).getNewsSource());
                intent.putExtra("createTime",""+newsListAdapter.getItem(postion).getCreateTime());
                intent.putExtra("subTitle",""+newsListAdapter.getItem(postion).getSubTitle());
                mActivity.startActivity(intent);

            }
        });


        rvApplyRepair.setAdapter(newsListAdapter);
    }

    /**
     * 加载成功数据
     *
     * @param datas   数据
     * @param emImg   背景图片
     * @param emText  没有数据时显示的字
     */
    public void processSuccessData(final List<NewsListItemBean.RowsBean> datas, int emImg, String emText) {
        hideProgress();
        // Only a non-empty page advances the counter, so an empty response leaves the next request
        // on the same page. Example: the first load returns 10 rows, page goes from 1 to 2, and
        // the next load-more asks for page 2.
        if (datas != null && datas.size() > 0) {
            page++; // 页数增加1
        }
        // In refresh mode the whole list is replaced, and the empty view is shown when no rows
        // came back; otherwise the rows are appended.
        if (mIsRefresh) { // 是刷新状态
            mDatas = datas;
            loadNewData(mDatas,emImg, emText);

        } else { // 不是刷新状态
            loadMore(datas);
        }
    }

    /**
     * 加载失败数据
     *
     * @param errorMsg
     */
    public void processErrorData(String errorMsg) {
        hideProgress();
        // A refresh failure shows the message as a toast; during load-more the footer is switched
        // to its done state instead.
        if (mIsRefresh) {
            ToastUitl.showInfo(errorMsg);
        } else { // 加载更多
            showLoadDoneView();
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        swApplyRepair.setRefreshing(false);
    }

    /**
     * 加载新数据
     *
     * @param newDatas
     */
    public void loadNewData(List<NewsListItemBean.RowsBean> newDatas, int emImg, String emText) {
        // Null and empty are both treated as no data: the adapter is cleared and the placeholder
        // shows the given image and text.
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            newsListAdapter.clear();
            emptyText.setText(emText);
            emptyImg.setImageResource(emImg);
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            newsListAdapter.setNewData(newDatas);
        }
    }


    /**
     * 加载更多
     *
     * @param nextDatas
     */
    public void loadMore(List<NewsListItemBean.RowsBean> nextDatas) {
        // Keeps the fragment in append mode until refresh sets it back to true.
        mIsRefresh = false;
        newsListAdapter.addData(nextDatas);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resetting the page before the request makes the response replace the list starting from
        // the first page.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is left as it is, since it already points past the last loaded page.
        mIsRefresh = false;
        getData();
    }

    /**
     * 显示已全部加载完数据 的adapter
     */
    public void showLoadDoneView() {
        newsListAdapter.showLoadDoneView();
    }
}
