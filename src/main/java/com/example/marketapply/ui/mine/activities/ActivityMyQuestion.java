/*
 * Shows a paged list of question rows for the user id stored under "user_id". getData requests
 * page `page` with 10 rows from RetrofitManager.getMyQuestionList. Shared page and mIsRefresh
 * fields decide whether each response replaces or extends the adapter. Each response also posts
 * "message_request" on RxBus. The bound ImageWatcher is handed to the adapter for viewing
 * pictures, and this activity supplies its loader (Glide) and its long-press handler.
 */
package com.example.marketapply.ui.mine.activities;

import android.content.Context;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.QuestionBeans;
import com.example.marketapply.ui.square.adapter.MyQueationListAdapter;
import com.example.marketapply.utils.FileUtils;
import com.example.marketapply.utils.GlideSimpleTarget;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ActivityMyQuestion extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, ImageWatcher.OnPictureLongPressListener,ImageWatcher.Loader{

    TextView titleContent;
    RecyclerView rvMyQuestion;
    SwipeRefreshLayout swMyQuestion;
    ImageView emptyImg;
    TextView emptyText;
    LinearLayout glEmptyContent;
    /**
     * Picture viewer bound from the layout; initRecyclerView passes it to the adapter, so it must
     * be bound before that call.
     */
    ImageWatcher imageWatcher;
    private MyQueationListAdapter myQueationListAdapter;
    /**
     * Next 1-based page to request, reset by refresh() and advanced only when a non-empty page
     * arrives, e.g. 1 becomes 2 after a first batch of 10.
     */
    public int page = 1;
    public boolean mIsRefresh = true;
    public List<QuestionBeans.RowsBean> mDatas;
    private int images = R.mipmap.null_submit;
    /**
     * Stays 0 until initViews reads the stored user id, so it must be read before the first
     * getData.
     */
    private int userId = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    public void initViews() {
        titleContent.setText("我的问题");
        userId = SharePreUtils.getIntUserInfo(mContext,"user_id");
        initRecyclerView();
        getData();
        // The status bar height is passed so the viewer can allow for a translucent status bar.
        imageWatcher.setTranslucentStatus(FileUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        // Registering this activity as loader makes the viewer fetch pictures through load below.
        imageWatcher.setLoader(this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_but) {
            finish();
        }
    }

    public void getData() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        Observable<QuestionBeans> observable = retrofitManager.getMyQuestionList(page, 10,userId);
        observable.compose(RxSchedulers.<QuestionBeans>defaultSchedulers())
                .compose(this.<QuestionBeans>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<QuestionBeans>() {
                    @Override
                    public void onCompleted() {
                        swMyQuestion.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swMyQuestion.setRefreshing(false);
                    }

                    @Override
                    public void onNext(final QuestionBeans questionBeans) {
                        LogU.e("----getMyTrendsList---" + questionBeans.toString());
                        // Posted on every response, before the branches below, so subscribers hear
                        // about empty or failed pages too.
                        RxBus.getInstance().post("message_request", "");
                        // Last-page case, when current equals pages and there is more than one
                        // page; e.g. pages=2 with current=2 shows the rows and then the done
                        // footer. A single page goes to the else branch.
                        if (questionBeans.getCurrent() == questionBeans.getPages()&&questionBeans.getPages()>1) {//最多
                            processSuccessData(questionBeans.getRows(), images, "暂无相关记录~");
                            showLoadDoneView();
                        } else {//还有更多
                            // An empty later page counts as a failure, while an empty first page
                            // shows the empty view.
                            if (page > 1 && CollectionUtils.isNullOrEmpty(questionBeans.getRows())) {//加载失败
                                processErrorData("加载失败!");
                            } else {
                                processSuccessData(questionBeans.getRows(), images, "暂无相关记录~");
                            }
                        }
                    }
                });

    }

    public void initRecyclerView() {
        myQueationListAdapter = new MyQueationListAdapter(mActivity, imageWatcher);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvMyQuestion.setLayoutManager(manager);
        rvMyQuestion.setAdapter(myQueationListAdapter);
        swMyQuestion.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    /**
     * Stops the spinner, advances page only for a non-null, non-empty batch, then replaces the
     * rows when mIsRefresh is true or appends them otherwise.
     */
    public void processSuccessData(List<QuestionBeans.RowsBean> datas, int emImg, String emText) {
        hideProgress();
        if (datas != null && datas.size() > 0) {
            page++;
        }
        if (mIsRefresh) {
            mDatas = datas;
            loadNewData(datas, emImg, emText);
        } else {
            loadMore(datas);
        }
    }

    /**
     * During a refresh the message is shown as a toast; otherwise the adapter is told loading is
     * done.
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
     * A null or empty list clears the adapter and shows the empty layout; otherwise the layout is
     * hidden and the rows replace the adapter data.
     */
    public void loadNewData(List<QuestionBeans.RowsBean> newDatas, int emImg, String emText) {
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

    public void loadMore(List<QuestionBeans.RowsBean> nextDatas) {
        mIsRefresh = false;
        myQueationListAdapter.addData(nextDatas);
    }

    public void refresh() {
        // Set before getData, which reads page, and before the response, whose handler reads
        // mIsRefresh.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    public void showLoadDoneView() {
        myQueationListAdapter.showLoadDoneView();
    }

    @Override
    public void onLoadMoreRequested() {
        mIsRefresh = false;
        getData();
    }

    /**
     * Long-pressing a picture does nothing here.
     */
    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {
    }

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        Glide.with(context)
                .asBitmap()
                .load(uri.toString())
                .into(new GlideSimpleTarget(lc));
    }
}
