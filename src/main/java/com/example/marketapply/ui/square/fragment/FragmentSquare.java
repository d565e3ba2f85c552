/*
 * Shows a paged feed of trends in a swipe-refresh list, lets the user like posts and comment or
 * reply to comments through a bottom input bar, and opens login or posting screens from two
 * buttons. Every network call goes through RetrofitManager and is cut off when the fragment is
 * destroyed. getData fetches the page held in page, and processSuccessData then replaces the list
 * or appends to it depending on mIsRefresh, which refresh and onLoadMoreRequested set before
 * calling getData. Adapter callbacks store dynamicId and receiveId first, and clickPraise or the
 * later send tap in onViewClicked read them, so the ids refer to the most recent tap.
 */
package com.example.marketapply.ui.square.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseFragment;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.model.TrendsBeans;
import com.example.marketapply.ui.login.LoginActivity;
import com.example.marketapply.ui.square.activities.ActivityReleaseTrends;
import com.example.marketapply.ui.square.activities.ActivitySubmitQuestion;
import com.example.marketapply.ui.square.adapter.AllTrendsListAdapter;
import com.example.marketapply.utils.AppUtils;
import com.example.marketapply.utils.KeyBoardUtil;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class FragmentSquare extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    EditText et_input_comment;
    LinearLayout llComment;
    LinearLayout ll_release_but;
    LinearLayout ll_refer_but;
    RecyclerView rv_my_trends;
    SwipeRefreshLayout sw_my_square;
    ImageView emptyImg;
    TextView emptyText;
    LinearLayout glEmptyContent;
    LinearLayout ll_trends_vsi;
    /**
     * One-based number of the next page to request; processSuccessData advances it only when a
     * page returns rows, and refresh resets it to 1.
     */
    public int page = 1;
    /**
     * True when the next response should replace the list (initial load, pull-to-refresh, bus
     * events), false when load-more should append it.
     */
    public boolean mIsRefresh = true;
    /**
     * Holds the rows of the last replacing load only; appended pages are not added here.
     */
    public List<TrendsBeans.RowsBean> mDatas;
    private AllTrendsListAdapter allTrendsListAdapter;
    /**
     * User id a comment is addressed to; set by the post-comment and reply callbacks and sent by
     * comment.
     */
    private int receiveId = 0;
    /**
     * Id of the post being liked or commented on, read by clickPraise and comment.
     */
    private int dynamicId = 0;
    /**
     * Image shown in the empty placeholder when a replacing load returns no rows.
     */
    private int images = R.mipmap.null_submit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void initViews(View contentView) {
        // The adapter must be created and attached before the first request, because its response
        // is handed to that adapter.
        initRecyclerView1();
        getData();
        // Posting a new trend or logging out publishes these events; both reload from page 1 so
        // the feed reflects the new post or the changed login state.
        mRxManager.on("release_trends", new Action1<String>() {
            @Override
            public void call(String s) {
                refresh();
            }
        });
        mRxManager.on("user_login_out", new Action1<String>() {
            @Override
            public void call(String s) {
                refresh();
            }
        });
    }

    public void getData() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        // Requests 10 rows of the current page; the spinner is stopped on both completion and
        // error so a failed request does not leave it spinning.
        retrofitManager.
                getAllTrendsList(page, 10)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<TrendsBeans>() {
                    @Override
                    public void onCompleted() {
                        sw_my_square.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        sw_my_square.setRefreshing(false);
                    }

                    @Override
                    public void onNext(final TrendsBeans trendsBeans) {
                        LogU.e("----getMyTrendsList---" + trendsBeans.toString());
                        // Last page of a multi-page result: its rows are still processed, then the
                        // adapter is told no more pages remain. Example: with pages = 3, the third
                        // load has current = 3, so the rows are appended and load-more ends. A
                        // single-page result (pages = 1) skips this branch and takes the normal
                        // path below.
                        if (trendsBeans.getCurrent() == trendsBeans.getPages() && trendsBeans.getPages() > 1) {
                            processSuccessData(trendsBeans.getRows(),images, "暂无相关记录~");
                            showLoadDoneView();
                        } else {
                            // An empty page beyond the first counts as a failure; during load-more
                            // processErrorData then shows the load-done view instead of a toast.
                            if (page > 1 && CollectionUtils.isNullOrEmpty(trendsBeans.getRows())) {
                                processErrorData("加载失败!");
                            } else {
                                processSuccessData(trendsBeans.getRows(), images, "暂无相关记录~");
                            }
                        }
                    }
                });
    }


    public void initRecyclerView1() {
        allTrendsListAdapter = new AllTrendsListAdapter(this, llComment, et_input_comment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_my_trends.setLayoutManager(linearLayoutManager);
        // Load-more uses a page size of 10, matching the 10 rows per request in getData.
        allTrendsListAdapter.openLoadMore(10);
        allTrendsListAdapter.setOnLoadMoreListener(this);
        sw_my_square.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // While the comment bar is open, the first touch on the list only closes it and hides the
        // keyboard; returning true consumes that touch so it does not also scroll or hit an item.
        rv_my_trends.setOnTouchListener((view, motionEvent) -> {
            if (llComment.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE);
                return true;
            }
            return false;
        });

        allTrendsListAdapter.setItemLockInClickedListener(new AllTrendsListAdapter.ItemLockInClickedListener() {
            @Override
            public void onItemLockInClickedListener(int position) {
                // A like targets the tapped post; receiveId is left as it was.
                dynamicId = allTrendsListAdapter.getItem(position).getId();
                clickPraise();
            }
        });

        allTrendsListAdapter.setItemLockOutClickedListener(new AllTrendsListAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position, View view) {
                // Commenting on a post addresses its author, and popEdt gets an empty prompt so
                // the default hint is used.
                receiveId = allTrendsListAdapter.getItem(position).getUserId();
                dynamicId = allTrendsListAdapter.getItem(position).getId();
                popEdt(view, "");
            }
        });

        allTrendsListAdapter.setOnShopGoodsItemSelectedListenr(new AllTrendsListAdapter.OnShopGoodsItemSelectedListenr() {
            @Override
            public void onItemSelcted(int shopposition, int goodsposition, View view) {
                // shopposition is the post's position and goodsposition the index of the tapped
                // comment within it; the reply goes to that comment's sender.
                receiveId = allTrendsListAdapter.getItem(shopposition).getHyDynamicComments().get(goodsposition).getSendId();
                dynamicId = allTrendsListAdapter.getItem(shopposition).getId();
                // The hint prefers the sender's nickname and falls back to the user name when the
                // nickname is null or empty.
                String name = allTrendsListAdapter.getItem(shopposition).getHyDynamicComments().get(goodsposition).getSendNickName() == null
                        ? ""
                        : allTrendsListAdapter.getItem(shopposition).getHyDynamicComments().get(goodsposition).getSendNickName().toString();
                if (!TextUtils.isEmpty(name)) {
                    popEdt(view, "回复" + name);
                } else {
                    popEdt(view, "回复" + allTrendsListAdapter.getItem(shopposition).getHyDynamicComments().get(goodsposition).getSendUserName());
                }
            }
        });
        rv_my_trends.setAdapter(allTrendsListAdapter);
    }

    /**
     * Sends a like for dynamicId and reloads the feed from page 1 when the response code is 200;
     * errors are only logged.
     */
    public void clickPraise() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mActivity);
        retrofitManager.
                clickPraise(dynamicId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<ReleaseTrendsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ReleaseTrendsBean forgetPassBean) {
                        LogU.e("_logout_" + forgetPassBean.toString());
                        // Comparing through String.valueOf matches 200 whether getCode returns a
                        // number or a string.
                        if ("200".equals(String.valueOf(forgetPassBean.getCode())))
                            refresh();
                    }
                });
    }

    /**
     * Sends the comment text with the stored receiveId and dynamicId; on code 200 it shows a
     * success toast and reloads from page 1, and on error it only logs.
     */
    public void comment(String comments) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mActivity);
        retrofitManager.
                sendComments(comments, receiveId, dynamicId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<ReleaseTrendsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ReleaseTrendsBean forgetPassBean) {
                        LogU.e("_logout_" + forgetPassBean.toString());
                        if ("200".equals(String.valueOf(forgetPassBean.getCode()))) {
                            ToastUitl.showSuccess("评论成功！");
                            refresh();
                        }
                    }
                });
    }

    /**
     * Opens the comment bar for the tapped view and, after a delay, scrolls the list so that
     * view's bottom edge sits just above the bar.
     */
    private void popEdt(View view, String prompt) {
        int sh = view.getHeight();
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];
        // h is the screen Y of the tapped view's bottom edge, captured before the bar is shown.
        int h = y + sh;
        llComment.setVisibility(view.VISIBLE);
        et_input_comment.requestFocus();
        if (prompt.equals(""))
            et_input_comment.setHint("说点什么");
        else
            et_input_comment.setHint(prompt);
        KeyBoardUtil.showSoftInput(et_input_comment.getContext(), et_input_comment);
        // The text is cleared on every open, so a draft typed for another post is discarded.
        et_input_comment.setText("");
        // After 300 ms the bar's screen position is read and the list is scrolled by the gap.
        // Example: bottom h = 1500 and bar top ch = 1100 give delay = 1080 and sc = 420, so the
        // list scrolls 420 px and the view's bottom lands 20 px above the bar; a negative sc
        // scrolls the other way.
        view.postDelayed(() -> {
            int ch = getCoordinateY(llComment);
            int delay = ch - 20;
            int sc = h - delay;
            rv_my_trends.smoothScrollBy(0, sc);
        }, 300);
    }
    /**
     * Returns the view's top edge in screen coordinates.
     */
    private int getCoordinateY(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int y = location[1];
        return y;
    }
    // 显示或隐藏评论输入栏，并相应弹出或收起键盘
    public void updateEditTextBodyVisible(int visibility) {
        llComment.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            llComment.requestFocus();
            KeyBoardUtil.showSoftInput(et_input_comment.getContext(), et_input_comment);
        } else if (View.GONE == visibility) {
            KeyBoardUtil.hideSoftInput(et_input_comment.getContext(), et_input_comment);
        }
    }

    /**
     * The page counter advances only on a non-empty result, so an empty load-more asks for the
     * same page next time.
     */
    public void processSuccessData(List<TrendsBeans.RowsBean> newDatas, int empty_img, String text) {
        hideProgress();
        if (null != newDatas && newDatas.size() > 0) {
            page++;
        }
        if (mIsRefresh) {
            mDatas = newDatas;
            loadNewData(newDatas, empty_img, text);
        } else {
            loadMore(newDatas);
        }
    }

    /**
     * A failed refresh is reported with a toast and leaves the list as it was; a failed load-more
     * just ends loading.
     */
    public void processErrorData(String message) {
        hideProgress();
        if (mIsRefresh) {
            ToastUitl.showInfo(message);
        } else {
            showLoadDoneView();
        }
    }

    public void hideProgress() {
        sw_my_square.setRefreshing(false);
    }

    public void loadNewData(List<TrendsBeans.RowsBean> newDatas, int empty_img, String text) {
        // Null and empty are treated alike: the list is cleared and the placeholder image and text
        // are shown.
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            allTrendsListAdapter.clear();
            // 空数据占位显示
            emptyText.setText(text);
            emptyImg.setImageResource(empty_img);
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            allTrendsListAdapter.setNewData(newDatas);
        }
    }

    /**
     * Appends rows from a load-more and keeps the fragment in append mode.
     */
    public void loadMore(List<TrendsBeans.RowsBean> newDatas) {
        mIsRefresh = false;
        allTrendsListAdapter.addData(newDatas);
    }

    /**
     * Resets paging and switches to replace mode before fetching, so the response replaces the
     * list instead of being appended to it.
     */
    public void refresh() {
        page = 1;
        mIsRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the page currently held in page, which processSuccessData advanced after the
        // previous non-empty load.
        mIsRefresh = false;
        getData();
    }

    public void showLoadDoneView() {
        allTrendsListAdapter.showLoadDoneView();
    }

    public void onViewClicked(View view) {
        // Taps too close together are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_refer_but:
                // Both buttons send a logged-out user to LoginActivity instead of the requested
                // screen.
                if (!AppUtils.isLoginUser(mContext)) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, ActivitySubmitQuestion.class);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.ll_release_but:
                if (!AppUtils.isLoginUser(mContext)) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, ActivityReleaseTrends.class);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.tv_send_comment:
                // Whitespace-only input counts as empty; otherwise the bar is closed and the
                // keyboard hidden before the request is sent.
                String commentContent = et_input_comment.getText().toString().trim();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUitl.showInfo("请输入评论内容");
                    return;
                }
                updateEditTextBodyVisible(View.GONE);
                comment(commentContent);
                break;
            default:
                break;
        }
    }
}
