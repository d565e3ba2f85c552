/*
 * Lists the user's messages through the paging of BasePageActivity: getData asks for one page and
 * hands its rows to processSuccessData or processErrorData. Marking messages read, one or all of
 * them, goes through markRead. On success markRead reloads the list and posts "message_request",
 * so the Mine tab reloads its red dots. Every request runs through request, which subscribes on
 * the default schedulers, stops when the activity is destroyed, and hides the progress once the
 * stream completes or fails.
 */
package com.example.marketapply.ui.mine.activities;

import android.content.Intent;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BasePageActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.MessageListEntity;
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.ui.mine.adapter.MessageListAdapter;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 我的消息: the user's messages page by page. A tap marks the message read and opens the approval
 * flow of an application message (types 1 to 3); the right button marks all of them read.
 */
public class ActivityMessage extends BasePageActivity<MessageListEntity.RowsBean> {

    /**
     * Indexed by message type minus one: type 1 opens ActivityNewFlowPathApply, type 2
     * ActivityFundFlowPathApply and type 3 ActivityStarFlowPathApply.
     */
    private static final Class<?>[] FLOW_SCREENS = {ActivityNewFlowPathApply.class, ActivityFundFlowPathApply.class, ActivityStarFlowPathApply.class};

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title_content)).setText("我的消息");
        // The requests read the token through this context, as on every other screen.
        RetrofitManager.getInstance(5, 1).setContext(mContext);
        findViewById(R.id.iv_back_but).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right_but).setOnClickListener(v -> markRead(RetrofitManager.getInstance(5, 1).setMessageAllRead()));
        rv = findViewById(R.id.rv_message);
        sw = findViewById(R.id.sw_message);
        final MessageListAdapter messageListAdapter = new MessageListAdapter();
        // The read request and the new screen start together; the screen does not wait for the
        // server's answer.
        messageListAdapter.setItemLockInClickedListener(position -> {
            MessageListEntity.RowsBean item = messageListAdapter.getItem(position);
            markRead(RetrofitManager.getInstance(5, 1).setMessageItemRead(item.getId()));
            // Other types are only marked read and open nothing, which also keeps the index inside
            // FLOW_SCREENS.
            if (item.getType() >= 1 && item.getType() <= 3) {
                Intent intent = new Intent(mActivity, FLOW_SCREENS[item.getType() - 1]);
                intent.putExtra("applyId", item.getTargetId());
                startActivity(intent);
            }
        });
        adapter = messageListAdapter;
        initLinearRecyclerView();
    }

    @Override
    public void getData() {
        request(RetrofitManager.getInstance(5, 1).getMessageList(page, pagesize), (MessageListEntity entity) -> {
            // The paging rule of every list screen: the last of several pages closes load-more.
            if (entity.getCurrent() == entity.getPages() && entity.getPages() > 1) {
                processSuccessData(entity.getRows(), R.mipmap.null_submit, "暂无相关记录~");
                showLoadDoneView();
            } else if (page > 1 && CollectionUtils.isNullOrEmpty(entity.getRows())) {
                processErrorData("加载失败!");
            } else {
                processSuccessData(entity.getRows(), R.mipmap.null_submit, "暂无相关记录~");
            }
        });
    }

    /**
     * 设置消息已读, then reloads the list and the red dots.
     */
    private void markRead(Observable<ReleaseTrendsBean> observable) {
        request(observable, (ReleaseTrendsBean bean) -> {
            // Going through String.valueOf matches code 200 whether the model gives it as a number
            // or as text.
            if ("200".equals(String.valueOf(bean.getCode()))) {
                refresh();
                RxBus.getInstance().post("message_request", "");
            } else {
                ToastUitl.showInfo(bean.getMsg());
            }
        });
    }

    private <T> void request(Observable<T> observable, final Action1<T> onNext) {
        observable.compose(RxSchedulers.<T>defaultSchedulers())
                .compose(this.<T>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only logs and hides the progress, with no toast, so a failed
                        // mark-read leaves the list as it was.
                        e.printStackTrace();
                        hideProgress();
                    }

                    @Override
                    public void onNext(T bean) {
                        onNext.call(bean);
                    }
                });
    }
}
