/*
 * Shows a paged list of notice rows: getData asks RetrofitManager.getMyNoticeList for page `page`
 * with 10 rows, and the response either replaces or extends the adapter's contents. The shared
 * fields page and mIsRefresh tie the flow together. refresh() and onLoadMoreRequested() set them
 * before fetching, and processSuccessData reads them to advance the page and choose between
 * replace and append. The view fields must be bound before initViews runs, because it builds the
 * adapter and starts the first fetch. Tapping a row opens ActivityNoticeDetail with that row's
 * noticeId.
 */
package com.example.marketapply.ui.mine.activities;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.NoticeListBeans;
import com.example.marketapply.ui.home.activities.ActivityNoticeDetail;
import com.example.marketapply.ui.mine.adapter.MyNoticeListAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ActivityMyNotice extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ActivityMyNotice_ViewBinding assigns these view fields from the layout, and its unbind sets
     * them back to null.
     */
    TextView titleContent;
    RecyclerView rvMyQuestion;
    SwipeRefreshLayout swMyQuestion;
    ImageView emptyImg;
    TextView emptyText;
    LinearLayout glEmptyContent;

    private MyNoticeListAdapter myQueationListAdapter;
    /**
     * Next 1-based page to request. refresh() resets it to 1, and processSuccessData advances it
     * only when a non-empty page arrives. For example, a first load of 10 rows moves it to 2, so
     * the next load-more asks for page 2.
     */
    public int page = 1;
    /**
     * When true, the next successful response replaces the list; when false, it is appended.
     */
    public boolean mIsRefresh = true;
    /**
     * Holds the rows of the most recent replacing load; appended pages are not added to it.
     */
    public List<NoticeListBeans.RowsBean> mDatas;
    private int images = R.mipmap.null_submit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_notice;
    }

    @Override
    public void initViews() {
        titleContent.setText("公告记录");
        initRecyclerView();
        // initRecyclerView must run first so the adapter and swipe layout exist when the response
        // arrives.
        getData();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_but) {
            finish();
        }
    }

    public void getData() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        Observable<NoticeListBeans> observable = retrofitManager.getMyNoticeList(page, 10);
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so these callbacks
        // do not touch views after that.
        observable.compose(RxSchedulers.<NoticeListBeans>defaultSchedulers())
                .compose(this.<NoticeListBeans>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<NoticeListBeans>() {
                    @Override
                    public void onCompleted() {
                        swMyQuestion.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the spinner stops and no message is shown.
                        swMyQuestion.setRefreshing(false);
                    }

                    @Override
                    public void onNext(final NoticeListBeans noticeListBeans) {
                        LogU.e("----getMyNoticeList---" + noticeListBeans.toString());
                        // Last-page case, when current equals pages and there is more than one
                        // page. With pages=3 and current=3 the rows are shown and the adapter gets
                        // its done footer. With pages=1 this falls to the else branch, so a single
                        // page shows no done footer.
                        if (noticeListBeans.getCurrent() == noticeListBeans.getPages()&&noticeListBeans.getPages()>1) {//最多
                            processSuccessData(noticeListBeans.getRows(),images,"暂无相关记录~");
                            showLoadDoneView();
                        } else {//还有更多
                            // An empty later page (page > 1) counts as a failure. An empty first
                            // page goes to processSuccessData, which shows the empty view instead.
                            if (page > 1 && CollectionUtils.isNullOrEmpty(noticeListBeans.getRows())) {//加载失败
                                processErrorData("加载失败!");
                            } else {
                                processSuccessData(noticeListBeans.getRows(),images,"暂无相关记录~");
                            }

                        }
                    }
                });
    }

    public void initRecyclerView() {
        myQueationListAdapter = new MyNoticeListAdapter(mActivity);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvMyQuestion.setLayoutManager(manager);
        // Uses 10, the same count that getData passes as the page size.
        myQueationListAdapter.openLoadMore(10);
        myQueationListAdapter.setOnLoadMoreListener(this);
        rvMyQuestion.setAdapter(myQueationListAdapter);
        swMyQuestion.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        myQueationListAdapter.setItemLockOutClickedListener(new MyNoticeListAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position) {
                // Extra taps in quick succession are ignored, so the detail screen is not opened
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, ActivityNoticeDetail.class);
                intent.putExtra("noticeId", myQueationListAdapter.getItem(position).getNoticeId());
                mActivity.startActivity(intent);

            }
        });
    }

    /**
     * Stops the spinner, advances page only for a non-null, non-empty batch, then replaces or
     * appends the rows depending on mIsRefresh.
     */
    public void processSuccessData(List<NoticeListBeans.RowsBean> datas, int emImg, String emText) {
        hideProgress();
        if (datas != null && datas.size() > 0) {
            page++;
        }
        if (mIsRefresh) {
            mDatas = datas;
            loadNewData(datas,emImg,emText);
        } else {
            loadMore(datas);
        }
    }

    /**
     * During a refresh the message is shown as a toast; during load-more the adapter is told
     * loading is done instead.
     */
    public void processErrorData(String msg) {
        hideProgress();
        if (mIsRefresh) {
            ToastUitl.showInfo(msg);
        } else {
            showLoadDoneView();
        }

    }

    public void hideProgress() {
        swMyQuestion.setRefreshing(false);
    }


    /**
     * A null or empty list clears the adapter and shows the empty layout with the given image and
     * text. Otherwise the empty layout is hidden and the adapter gets the rows.
     */
    public void loadNewData(List<NoticeListBeans.RowsBean> newDatas,int emImg,String emText) {
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            myQueationListAdapter.clear();
            emptyText.setText(emText);
            emptyImg.setImageResource(emImg);
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            myQueationListAdapter.setNewData(newDatas);
        }
    }

    public void loadMore(List<NoticeListBeans.RowsBean> nextDatas) {
        mIsRefresh = false;
        myQueationListAdapter.addData(nextDatas);
    }

    public void refresh() {
        // Both fields must be set before getData, because getData reads page and the response
        // handler reads mIsRefresh.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    public void showLoadDoneView() {
        myQueationListAdapter.showLoadDoneView();
    }

    /**
     * Switches to append mode; page already points at the next page after the previous successful
     * load.
     */
    @Override
    public void onLoadMoreRequested() {
        mIsRefresh = false;
        getData();
    }


}
