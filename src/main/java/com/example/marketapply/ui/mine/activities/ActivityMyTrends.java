/*
 * Shows the signed-in user's own trend posts in a paged, pull-to-refresh list, and lets the user
 * like, comment on, reply to and delete them, with a pop-up comment bar and a full-screen image
 * viewer. getData asks for page `page`, 10 rows, for the stored user id. processSuccessData then
 * either replaces the list (when mIsRefresh is set) or appends to it, and moves `page` on when
 * rows came back. The like, comment and delete requests read the shared dynamicId, and receiveId
 * for comments, which the adapter callbacks set just before. On a 200 code each of them calls
 * refresh, which resets to page 1 and reloads.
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
import com.example.marketapply.ui.mine.adapter.MyTrendsListAdapter;
import com.example.marketapply.utils.FileUtils;
import com.example.marketapply.utils.GlideSimpleTarget;
import com.example.marketapply.utils.KeyBoardUtil;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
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
 * Also acts as the list's load-more listener and as ImageWatcher's loader and long-press listener.
 */
public class ActivityMyTrends extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    /**
     * The view fields are filled by the generated ActivityMyTrends_ViewBinding and set back to
     * null by its unbind.
     */
    TextView titleContent;
    EditText et_input_comment;
    LinearLayout llComment;
    RecyclerView rvMyTrends;
    SwipeRefreshLayout swMyTrends;
    ImageView emptyImg;
    TextView emptyText;
    LinearLayout glEmptyContent;
    ImageWatcher imageWatcher;

    private MyTrendsListAdapter myTrendsListAdapter;
    /**
     * Next page number to request; reset to 1 by refresh and moved on only after a non-empty page
     * arrives.
     */
    public int page = 1;//当前页
    /**
     * When true the next result replaces the list; when false it is appended.
     */
    public boolean mIsRefresh = true;//是否刷新
    private int images = R.mipmap.null_submit;
    /**
     * Set only on the refresh path, so appended pages are not added to it.
     */
    public List<TrendsBeans.RowsBean> mDatas;
    private String to_user_id;
    private int userId;
    /**
     * receiveId and dynamicId are shared between the adapter callbacks and the network calls; each
     * callback sets them right before the request that reads them.
     */
    private int receiveId = 0;// 被评论的人id
    private int dynamicId = 0;//动态id
    private String content = "";// 评论内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_trends;
    }

    @Override
    public void initViews() {
        titleContent.setText("我的动态");
        // The user id stored under "user_id" selects whose posts are listed.
        userId = SharePreUtils.getIntUserInfo(mContext, "user_id");
        initRecyclerView();
        getData();
        // Tells the viewer the status bar height so it can lay out under a translucent status bar.
        imageWatcher.setTranslucentStatus(FileUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);
        et_input_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the field text on every change; the send button reads the field directly
                // instead.
                content = et_input_comment.getText().toString();
                // The notice fires only when the length is exactly 100; this code does not itself
                // cut the text.
                if (et_input_comment.getText().length() == 100) {
                    ToastUitl.showInfo("评论内容不能超过100字...");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    public void getData() {
        RetrofitManager mRretrofitManager = RetrofitManager.getInstance(5, 1);
        mRretrofitManager.setContext(mContext);
        // Requests page `page` with 10 rows per page for userId.
        mRretrofitManager.getMyTrendsList(page, 10, userId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<TrendsBeans>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error only the spinner stops; page and mIsRefresh stay as they were,
                        // so a retry asks for the same page.
                        swMyTrends.setRefreshing(false);
                    }

                    @Override
                    public void onNext(final TrendsBeans bean) {
                        LogU.e("----getMyTrendsList---"+bean.toString());
                        // Posts a "message_request" event to RxBus subscribers after each
                        // successful fetch.
                        RxBus.getInstance().post("message_request", "");
                        // The last page of several, for example current 3 of 3 pages, is shown and
                        // then the end-of-list footer is added; a single-page result (pages 1)
                        // goes to the last branch with no footer.
                        if (bean.getCurrent() == bean.getPages() && bean.getPages() > 1) {
                            processSuccessData(bean.getRows(), images, "暂无相关记录~");
                            showLoadDoneView();
                        } else if (page > 1 && CollectionUtils.isNullOrEmpty(bean.getRows())) {
                            processErrorData("加载失败!");
                        } else {
                            processSuccessData(bean.getRows(), images, "暂无相关记录~");
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils flags as repeats are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.tv_send_comment:
                // Trimming rejects whitespace-only input as empty.
                String sendText = et_input_comment.getText().toString().trim();//判断内容是否为空
                if (TextUtils.isEmpty(sendText)) {
                    ToastUitl.showInfo("请输入评论内容");
                    return;
                }
                // Hides the bar and keyboard first; receiveId and dynamicId from the last popEdt
                // stay in place for comment.
                updateEditTextBodyVisible(View.GONE);
                //评论上传
                comment(sendText);
                break;
        }
    }

    public void initRecyclerView() {
        // The adapter gets the comment bar, its field and the image viewer so item views can open
        // them.
        myTrendsListAdapter = new MyTrendsListAdapter(mActivity, llComment, et_input_comment, imageWatcher);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMyTrends.setLayoutManager(linearLayoutManager);
        rvMyTrends.setAdapter(myTrendsListAdapter);
        swMyTrends.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // While the comment bar is open, a touch on the list closes it and is consumed (returns
        // true), so that touch neither scrolls nor clicks.
        rvMyTrends.setOnTouchListener((v, event) -> {
            if (llComment.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE);
                return true;
            }
            return false;
        });
        myTrendsListAdapter.setItemLockInClickedListener(new MyTrendsListAdapter.ItemLockInClickedListener() {
            @Override
            public void onItemLockInClickedListener(int pos) {
                // Like button: stores the post id that clickPraise then sends.
                dynamicId = myTrendsListAdapter.getItem(pos).getId();
                clickPraise();
            }
        });
        myTrendsListAdapter.setItemLockOutClickedListener(new MyTrendsListAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int pos, View view) {
                // Comment on a post: the receiver is the post's author, and the empty hint makes
                // popEdt show its default prompt.
                receiveId = myTrendsListAdapter.getItem(pos).getUserId();//得到被评论用户id
                dynamicId = myTrendsListAdapter.getItem(pos).getId();//得到被评论动态id
                popEdt(view, "");
            }
        });
        myTrendsListAdapter.setOnShopGoodsItemSelectedListenr(new MyTrendsListAdapter.OnShopGoodsItemSelectedListenr() {
            @Override
            public void onItemSelcted(int groupPosition, int childPosition, View view) {
                // Reply to a comment: the receiver is that comment's sender, and the hint prefers
                // the sender's nickname, falling back to the user name.
                receiveId = myTrendsListAdapter.getItem(groupPosition).getHyDynamicComments().get(childPosition).getSendId();//得到被评论用户id
                dynamicId = myTrendsListAdapter.getItem(groupPosition).getId();//得到被评论动态id
                String sendNickName =  myTrendsListAdapter.getItem(groupPosition).getHyDynamicComments().get(childPosition).getSendNickName().toString();
                if (!TextUtils.isEmpty(sendNickName)){
                    popEdt(view,"回复"+sendNickName);
                }else {
                    popEdt(view,"回复"+ myTrendsListAdapter.getItem(groupPosition).getHyDynamicComments().get(childPosition).getSendUserName());
                }
            }
        });
        myTrendsListAdapter.setItemDelClickedListener(new MyTrendsListAdapter.ItemDelClickedListener() {
            @Override
            public void onItemDelClickedListener(int pos) {
                // delTrends reads dynamicId when the user confirms, not when the dialog opens.
                dynamicId = myTrendsListAdapter.getItem(pos).getId();
                DialogHelper.showMaterialMenuDialog(mActivity, "取消", "确认", "提示", "确认删除该条动态？", false, new DialogHelper.OnDialogClick() {
                    @Override
                    public void onEnsuerClick(Dialog dialog) {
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
     * Deletes post dynamicId; a 200 code reloads from page 1, while other codes and errors are
     * only logged.
     */
    public void delTrends() {
        RetrofitManager mRretrofitManager = RetrofitManager.getInstance(5,1);
        mRretrofitManager.setContext(mActivity);
        mRretrofitManager.delTrends(dynamicId).compose(RxSchedulers.defaultSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<ReleaseTrendsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(final ReleaseTrendsBean bean) {
                LogU.e("_logout_" + bean.toString());
                // String.valueOf lets the check compare against "200" whatever type getCode
                // returns.
                if ("200".equals(String.valueOf(bean.getCode()))) {
                    refresh();
                }
            }
        });
    }

    /**
     * Sends a like for post dynamicId and reloads from page 1 on a 200 code.
     */
    public void clickPraise() {
        RetrofitManager mRretrofitManager = RetrofitManager.getInstance(5,1);
        mRretrofitManager.setContext(mActivity);
        mRretrofitManager.clickPraise(dynamicId).compose(RxSchedulers.defaultSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<ReleaseTrendsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(final ReleaseTrendsBean bean) {
                LogU.e("_logout_" + bean.toString());
                if ("200".equals(String.valueOf(bean.getCode()))) {
                    refresh();
                }
            }
        });
    }

    /**
     * 评论上传
     */
    public void comment(String content) {
        RetrofitManager mRretrofitManager = RetrofitManager.getInstance(5,1);
        mRretrofitManager.setContext(mActivity);
        mRretrofitManager.sendComments(content, receiveId, dynamicId).compose(RxSchedulers.defaultSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<ReleaseTrendsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(final ReleaseTrendsBean bean) {
                LogU.e("_logout_" + bean.toString());
                if ("200".equals(String.valueOf(bean.getCode()))) {
                    ToastUitl.showSuccess("评论成功！");
                    refresh();
                }
            }
        });
    }

    /**
     * 显示输入框
     */
    private void popEdt(View view, String hints) {
        //point =origin + size
        int viewVisibleRecycleY = getCoordinateY(view) + view.getHeight();//可视区域的Y +自身的高度 得到底部Y
        llComment.setVisibility(View.VISIBLE);
        et_input_comment.requestFocus();
        if (hints.equals("")) {
            et_input_comment.setHint("说点什么");
        } else {
            et_input_comment.setHint(hints);
        }

        to_user_id=null;
        KeyBoardUtil.showSoftInput(et_input_comment.getContext(), et_input_comment);
        // Clears any earlier draft so every pop-up starts empty.
        et_input_comment.setText("");
        // The 300 ms delay lets the keyboard and bar lay out before the bar is measured. The list
        // then scrolls so the tapped view ends 20 px above the bar: with its bottom at 1500 and
        // the bar at 1200, it scrolls by 1500 - 1180 = 320 px.
        view.postDelayed(() -> {
            int visibleCommentY = getCoordinateY(llComment);//输入框在屏幕上的Y坐标
            rvMyTrends.smoothScrollBy(0, (viewVisibleRecycleY - (visibleCommentY - 20))); //移动recycle到正好合适的高度
        }, 300);
    }

    /**
     * get坐标
     */
    private int getCoordinateY(View view) {
        // getLocationOnScreen fills [x, y]; only y is returned.
        int[] coordinate = new int[2];//存放坐标的数组 view.getLocationOnScreen:获取某个view在当前窗口的绝对坐标
        view.getLocationOnScreen(coordinate);
        return coordinate[1];
    }

    /**
     * 显示或隐藏评论输入框及虚拟键盘
     */
    public void updateEditTextBodyVisible(int visibility) {
        llComment.setVisibility(visibility);
        // Only VISIBLE and GONE touch the keyboard; INVISIBLE just hides the bar.
        if (View.VISIBLE == visibility) {
            llComment.requestFocus();
            KeyBoardUtil.showSoftInput(et_input_comment.getContext(), et_input_comment);
        } else if (View.GONE == visibility) {
            KeyBoardUtil.hideSoftInput(et_input_comment.getContext(), et_input_comment);
        }
    }

    /**
     * 处理数据成功
     */
    public void processSuccessData(List<TrendsBeans.RowsBean> newDatas, int emImg, String empty) {
        hideProgress();
        // `page` moves on only for a non-empty page, so an empty result asks for the same page
        // again next time.
        if (newDatas != null && newDatas.size() > 0)
            page++;
        // The refresh path replaces the list, and the append path adds to it.
        if (mIsRefresh) {
            mDatas = newDatas;
            loadNewData(newDatas, emImg, empty);
        } else
            loadMore(newDatas);
    }

    /**
     * 处理数据失败
     */
    public void processErrorData(String message) {
        hideProgress();
        // A failed refresh shows the message, and a failed load-more ends the list with the footer
        // instead.
        if (mIsRefresh) {
            ToastUitl.showInfo(message);
        } else
            showLoadDoneView();
    }

    /**
     * 隐藏刷新
     */
    public void hideProgress() {
        swMyTrends.setRefreshing(false);
    }

    /**
     * 刷新后更新数据源，无数据时显示空布局
     */
    public void loadNewData(List<TrendsBeans.RowsBean> newDatas, int emImg, String empty) {
        // Null or empty data clears the adapter and shows the empty view with the given image and
        // text.
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            myTrendsListAdapter.clear();
            emptyText.setText(empty);
            emptyImg.setImageResource(emImg);
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            myTrendsListAdapter.setNewData(newDatas);
        }
    }

    /**
     * 加载更多
     */
    public void loadMore(List<TrendsBeans.RowsBean> nextDatas) {
        // Keeps later results on the append path until refresh sets the flag back.
        mIsRefresh = false;
        myTrendsListAdapter.addData(nextDatas);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resetting to page 1 with mIsRefresh set makes the next result replace the whole list.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    /**
     * 显示加载到底了
     */
    public void showLoadDoneView() {
        myTrendsListAdapter.showLoadDoneView();
    }

    @Override
    public void onLoadMoreRequested() {
        // `page` already points at the next page because processSuccessData moved it on; for
        // example, after the first page it is 2.
        mIsRefresh = false;
        getData();
    }

    /**
     * Long-press on a picture in the viewer is deliberately a no-op.
     */
    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Glide decodes the URI to a bitmap, and GlideSimpleTarget passes it to the viewer's
        // callback.
        Glide.with(context).asBitmap().load(uri.toString()).into(new GlideSimpleTarget(lc));
    }
}
