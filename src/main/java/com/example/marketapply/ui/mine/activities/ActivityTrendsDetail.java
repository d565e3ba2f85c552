/*
 * Shows the detail of one trends post, chosen by the "ids" intent extra, as a pull-to-refresh list
 * with paged loading, likes, comments, deletion and a full-screen image viewer. getData fetches a
 * page of 10 rows and passes the result to processSuccessData or processErrorData, which replace
 * the list through loadNewData or append to it through loadMore, depending on mIsRefresh. Adapter
 * callbacks write the target post and user into dynamicId and receiveId, then call clickPraise,
 * popEdt or delTrends, and comment sends with those same ids. Each like, comment or delete that
 * returns code 200 calls refresh, which resets to page 1 and reloads.
 */
package com.example.marketapply.ui.mine.activities;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.model.TrendsBeans;
import com.example.marketapply.ui.mine.adapter.TrendsDetailListAdapter;
import com.example.marketapply.utils.FileUtils;
import com.example.marketapply.utils.GlideSimpleTarget;
import com.example.marketapply.utils.KeyBoardUtil;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.DialogHelper;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import rx.Subscriber;

/**
 * Serves as the adapter's load-more listener and as the image viewer's long-press listener and
 * image loader.
 */
public class ActivityTrendsDetail extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        com.github.ielse.imagewatcher.ImageWatcher.OnPictureLongPressListener, com.github.ielse.imagewatcher.ImageWatcher.Loader {

    TextView titleContent;
    EditText et_input_comment;
    LinearLayout llComment;
    RecyclerView rvMyTrends;
    SwipeRefreshLayout swMyTrends;
    ImageView emptyImg;
    TextView emptyText;
    LinearLayout glEmptyContent;
    com.github.ielse.imagewatcher.ImageWatcher imageWatcher;
    /**
     * Next page number to request, starting at 1; processSuccessData advances it only when a page
     * returns rows, and refresh resets it.
     */
    public int page = 1;
    public List<TrendsBeans.RowsBean> mDatas;
    /**
     * True while the next result should replace the list, false while it should be appended;
     * refresh sets it true, and onLoadMoreRequested and loadMore set it false.
     */
    public boolean mIsRefresh = true;
    /**
     * Empty-state image that loadNewData shows when the list comes back empty.
     */
    private int images = R.mipmap.null_submit;

    private TrendsDetailListAdapter trendsDetailListAdapter;
    private String content = "";
    /**
     * Id of the post to show, read from the intent in initViews; it is 0 if the extra is missing.
     */
    private int ids = 0;
    /**
     * User id that the next comment is addressed to; the adapter callbacks set it before popEdt
     * opens the input bar, and comment reads it.
     */
    private int receiveId = 0;
    /**
     * Each adapter callback writes this just before the request that reads it, so every request
     * uses the post from the most recent tap.
     */
    private int dynamicId = 0;// 点赞或者评论传值id
    private String to_user_id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_trends_detail;
    }

    @Override
    public void initViews() {

        titleContent.setText("动态详情");
        // Must be read before getData, which sends this id with the first request.
        ids = getIntent().getIntExtra("ids", 0);

        initRecyclerView();
        getData();

        // Gives the viewer the status bar height and the error image, and registers this activity
        // as its long-press listener and image loader.
        imageWatcher.setTranslucentStatus(FileUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);

        // 评论内容达到100字时提示
        et_input_comment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps content in step with the field on every change.
                content = et_input_comment.getText().toString();

                // The toast appears only when the length is exactly 100, for example on typing the
                // 100th character; lengths of 99 or 101 show nothing.
                if (et_input_comment.getText().length() == 100) {
                    ToastUitl.showInfo("评论内容不能超过100字...");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Requests page number page, 10 rows per page, for post ids; because of bindUntilEvent the
     * subscription ends on the activity's DESTROY event, so no callback runs after that.
     */
    public void getData() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        retrofitManager.getTrendsDetailList(page, 10, ids)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<TrendsBeans>() {
                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        // On failure only the refresh spinner stops; no message is shown, and page
                        // and mIsRefresh stay as they were.
                        swMyTrends.setRefreshing(false);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final TrendsBeans trendsBeans) {
                        LogU.e("----getMyTrendsList---" + trendsBeans.toString());
                        // Posts a message_request event on the RxBus for every response that
                        // arrives.
                        RxBus.getInstance().post("message_request", "");
                        // Last page of a multi-page result: its rows are shown and the adapter is
                        // told there is nothing more to load. For example, current 3 of pages 3
                        // takes this branch, while a single-page result with pages 1 goes to the
                        // final branch.
                        if (trendsBeans.getCurrent() == trendsBeans.getPages() && trendsBeans.getPages() > 1) {
                            processSuccessData(trendsBeans.getRows(), images, "暂无相关记录~");
                            showLoadDoneView();
                        } else if (page > 1 && CollectionUtils.isNullOrEmpty(trendsBeans.getRows())) {
                            processErrorData("加载失败!");
                        } else {
                            processSuccessData(trendsBeans.getRows(), images, "暂无相关记录~");
                        }
                    }
                });

    }


    /**
     * Click handler for the back and send buttons; rapid repeat clicks are dropped by the
     * NoDoubleClickUtils check.
     */
    public void onViewClicked(View view) {

        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.tv_send_comment:
                String trim = et_input_comment.getText().toString().trim();
                // Blank or whitespace-only text only shows a prompt and leaves the input bar open.
                if (TextUtils.isEmpty(trim)) {
                    ToastUitl.showInfo("请输入评论内容");
                    return;
                }
                // The bar and keyboard are hidden before the request is sent; comment gets the
                // trimmed text and uses the receiveId and dynamicId that were set when the bar
                // opened.
                updateEditTextBodyVisible(View.GONE);
                comment(trim);
                break;
        }
    }

    //动态
    public void initRecyclerView() {

        // The adapter is handed the input bar, its EditText and the image viewer.
        trendsDetailListAdapter = new TrendsDetailListAdapter(mActivity, llComment,et_input_comment,imageWatcher);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvMyTrends.setLayoutManager(manager);
        rvMyTrends.setAdapter(trendsDetailListAdapter);
        swMyTrends.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // While the comment bar is open, a touch on the list closes it and hides the keyboard;
        // returning true consumes that touch so the list does not act on it.
        rvMyTrends.setOnTouchListener((view, motionEvent) -> {
            if (llComment.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE);
                return true;
            }
            return false;
        });
        
        trendsDetailListAdapter.setItemLockInClickedListener(new TrendsDetailListAdapter.ItemLockInClickedListener() {
            @Override
            public void onItemLockInClickedListener(int position) {
                // Records the tapped post before clickPraise, which reads dynamicId.
                dynamicId = ((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(position)).getId();
                //动态点赞
                clickPraise();
            }
        });
    
        //点击评论
        trendsDetailListAdapter.setItemLockOutClickedListener(new TrendsDetailListAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position,View v) {
                // A comment on the post itself is addressed to the post's author and uses popEdt's
                // default hint.
                receiveId = ((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(position)).getUserId();
                dynamicId = ((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(position)).getId();
                popEdt(v,"");
            }
        });
    
        //点击选择评论commentList  外部
        trendsDetailListAdapter.setOnShopGoodsItemSelectedListenr(new TrendsDetailListAdapter.OnShopGoodsItemSelectedListenr() {
            @Override
            public void onItemSelcted(int shopPosition, int goodPosition, View v) {
                // For a reply to an existing comment, the receiver is that comment's sender, and
                // the post is the one that holds the comment list.
                receiveId = ((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(shopPosition)).getHyDynamicComments().get(goodPosition).getSendId();
                dynamicId = ((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(shopPosition)).getId();
                String nickname =((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(shopPosition)).getHyDynamicComments().get(goodPosition).getSendNickName().toString();
                // The hint uses the sender's nickname when it is non-empty and falls back to the
                // sender's user name otherwise.
                if(!TextUtils.isEmpty(nickname)){
                    popEdt(v,"回复"+nickname);
                }else {
                    String sendUserName = ((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(shopPosition)).getHyDynamicComments().get(goodPosition).getSendUserName();
    
                    popEdt(v, "回复" + sendUserName);
                }
    
            }
        });
    
        //删除
        trendsDetailListAdapter.setItemDelClickedListener(new TrendsDetailListAdapter.ItemDelClickedListener() {
            @Override
            public void onItemDelClickedListener(int position) {
                // dynamicId is set when the dialog opens, and delTrends reads it only when confirm
                // is tapped.
                dynamicId = ((TrendsBeans.RowsBean)trendsDetailListAdapter.getItem(position)).getId();
        
                DialogHelper.showMaterialMenuDialog(mActivity, "取消", "确认", "提示", "确认删除该条动态？",false, new DialogHelper.OnDialogClick() {
                    @Override
                    public void onEnsuerClick(Dialog dialog) {
                
                        //删除动态
                        delTrends();
                        dialog.dismiss();

                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Deletes the post in dynamicId; on code 200 the list reloads from page 1, while any other
     * code or an error leaves the screen unchanged.
     */
    public void delTrends() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mActivity);
        retrofitManager.delTrends(dynamicId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ReleaseTrendsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final ReleaseTrendsBean releaseTrendsBean) {
                        LogU.e("_logout_"+releaseTrendsBean.toString());
                        // Appending an empty string lets this check work whether getCode returns a
                        // number or a string.
                        if ("200".equals(releaseTrendsBean.getCode() + "")) {
                            refresh();
                        }
                    }
                });

    }

    /**
     * Sends a like for dynamicId; on code 200 the list reloads from page 1, so the shown state
     * comes from the new response.
     */
    public void clickPraise() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mActivity);
        retrofitManager.clickPraise(dynamicId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ReleaseTrendsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final ReleaseTrendsBean releaseTrendsBean) {
                        LogU.e("_logout_"+releaseTrendsBean.toString());
                        if ("200".equals(releaseTrendsBean.getCode() + "")) {
                            refresh();
                        }
                    }
                });

    }

    /**
     * Sends the text addressed to receiveId on post dynamicId; on code 200 it shows a success
     * toast and reloads from page 1.
     */
    public void comment(String comment) {


        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mActivity);
        retrofitManager.sendComments(comment,receiveId,dynamicId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ReleaseTrendsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final ReleaseTrendsBean releaseTrendsBean) {
                        LogU.e("_logout_"+releaseTrendsBean.toString());
                        if ("200".equals(releaseTrendsBean.getCode() + "")) {
                            ToastUitl.showSuccess("评论成功！");
                            refresh();

                        }
                    }
                });

    }

    /**
     * 显示评论输入框
     */
    private void popEdt(View targetView, String str_hint) {

        // 获取点击view距屏幕顶部的高度，
        int distance = getCoordinateY(targetView) + targetView.getHeight();
        // 显示输入框
        llComment.setVisibility(View.VISIBLE);
        // 强制输入框获焦
        et_input_comment.requestFocus();
        // An empty hint argument selects the default hint; callers pass "" when commenting on the
        // post itself.
        if (str_hint.equals("")) {
            et_input_comment.setHint("说点什么");
        } else {
            et_input_comment.setHint(str_hint);
        }

        to_user_id = null;
        KeyBoardUtil.showSoftInput(et_input_comment.getContext(), et_input_comment);
        // Clears any text left over from an earlier comment each time the bar opens.
        et_input_comment.setText("");

        // 滚动列表，使点击的 item 位于输入框上方
        targetView.postDelayed(() -> {

            // The bar's position is read after the 300 ms delay, so it reflects the layout once
            // the bar is shown and the keyboard requested. Scrolling by distance minus (bar top -
            // 20) puts the tapped view's bottom 20 px above the bar. For example, distance 900 and
            // bar top 700 give y 680 and a scroll of 220.
            int y = getCoordinateY(llComment);
            y -= 20;
            rvMyTrends.smoothScrollBy(0, distance - y);

        }, 300);

    }

    /**
     * 获取view在屏幕的Y轴坐标
     */
    private int getCoordinateY(View view) {

        // location[1] is the view's top edge in screen pixels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 动态显示隐藏布局
     */
    public void updateEditTextBodyVisible(int visibility) {

        // Only VISIBLE and GONE change the keyboard; other values such as INVISIBLE set the
        // visibility alone.
        llComment.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            llComment.requestFocus();
            KeyBoardUtil.showSoftInput(et_input_comment.getContext(), et_input_comment);
        } else if (View.GONE == visibility) {
            KeyBoardUtil.hideSoftInput(et_input_comment.getContext(), et_input_comment);
        }

    }

    /**
     * Example: refresh sets page to 1, a response with 10 rows raises it to 2, and the next
     * load-more asks for page 2. An empty response leaves page unchanged.
     */
    public void processSuccessData(List<TrendsBeans.RowsBean> trendsBeans, int emImg, String emText) {

        hideProgress();
        if (trendsBeans != null && trendsBeans.size() > 0) {
            page++;
        }
        if (mIsRefresh) {
            // mDatas keeps only the rows of the last refreshed first page; appended pages are not
            // added to it.
            mDatas = trendsBeans;
            loadNewData(trendsBeans, emImg, emText);

        } else {
            loadMore(trendsBeans);
        }
    }

    /**
     * On refresh the message appears as a toast; during load-more the adapter shows its load-done
     * view instead.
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

        swMyTrends.setRefreshing(false);
    }

    public void loadNewData(List<TrendsBeans.RowsBean> datas, int emImg, String emText) {

        // An empty first page clears the old rows and shows the empty-state image and text in
        // place of the list.
        if (CollectionUtils.isNullOrEmpty(datas)) {

            trendsDetailListAdapter.clear();
            emptyText.setText(emText);
            emptyImg.setImageResource(emImg);
            glEmptyContent.setVisibility(View.VISIBLE);

        } else {
            glEmptyContent.setVisibility(View.GONE);

            trendsDetailListAdapter.setNewData(datas);
        }
    }

    public void loadMore(List<TrendsBeans.RowsBean> nextData) {

        // Keeps append mode for later pages until refresh switches it back.
        mIsRefresh = false;
        trendsDetailListAdapter.addData(nextData);
    }

    public void refresh() {

        // Reset before getData so the reload starts from the first page and replaces the list.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    public void showLoadDoneView() {

        trendsDetailListAdapter.showLoadDoneView();

    }

    /**
     * Adapter callback for the next page; the request uses the current page, which the last
     * non-empty result already advanced.
     */
    @Override
    public void onLoadMoreRequested() {

        mIsRefresh = false;
        getData();
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri url, int pos) {
        
    }
    @Override
    public void load(Context context, Uri uri, com.github.ielse.imagewatcher.ImageWatcher.LoadCallback lc) {
        
        // Loads the picture as a bitmap with Glide into a GlideSimpleTarget built on lc, which
        // receives the result for the viewer.
        Glide.with(context).asBitmap().load(uri.toString()).into(new GlideSimpleTarget(lc));
    }
}
