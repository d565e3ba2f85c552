/*
 * Shows a paged, refreshable list of the user's apply records of one type; the type is passed in
 * through newInstance's arguments and defaults to 5. getData requests page `page` with 10 rows per
 * page. processSuccessData then advances `page` when rows came back, and either replaces the list
 * (mIsRefresh true) or appends to it. A pull-to-refresh resets `page` to 1 and sets mIsRefresh,
 * and a load-more request clears mIsRefresh, before both call getData. initViews builds the
 * adapter before the first fetch, because the response callbacks write into it. A row tap opens a
 * detail or flow screen chosen by the record's applyType.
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

import butterknife.BindView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseFragment;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.MyApplyItemBean;
import com.example.marketapply.ui.mine.activities.ActivityFundApplyItemDetail;
import com.example.marketapply.ui.mine.activities.ActivityFundFlowPathApply;
import com.example.marketapply.ui.mine.activities.ActivityNewApplyItemDetail;
import com.example.marketapply.ui.mine.activities.ActivityNewFlowPathApply;
import com.example.marketapply.ui.mine.activities.ActivityStarApplyItemDetail;
import com.example.marketapply.ui.mine.activities.ActivityStarFlowPathApply;
import com.example.marketapply.ui.mine.adapter.MyApplyListAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import rx.Subscriber;

public class FragmenMyRepairList extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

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
     * Holds the rows of the last refresh; it is only assigned in the refresh branch of
     * processSuccessData.
     */
    public List<MyApplyItemBean.RowsBean> mDatas;
    /**
     * One-based number of the next page to request.
     */
    public int page = 1;
    /**
     * True means the next response replaces the list, and false means it is appended.
     */
    public boolean mIsRefresh = true;
    private int repairTypeId = 5;
    private int images = R.mipmap.null_submit;
    private MyApplyListAdapter myApplyListAdapter;

    /**
     * The type id is stored under the "repairTypeId" key, which onCreate reads back.
     */
    public static FragmenMyRepairList newInstance(int restId) {
        FragmenMyRepairList rlf = new FragmenMyRepairList();
        Bundle bundle = new Bundle();
        bundle.putInt("repairTypeId", restId);
        rlf.setArguments(bundle);
        return rlf;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_apply_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key also gives 5, the same as having no arguments.
            this.repairTypeId = arguments.getInt("repairTypeId", 5);
        } else {
            this.repairTypeId = 5;
        }
        this.images = R.mipmap.null_submit;
    }

    @Override
    public void initViews(View view) {
        initRecyclerView();
        getData();
    }

    public void getData() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // A page size of 10 matches the openLoadMore(10) set on the adapter.
        instance.getApplyList(page, 10, repairTypeId)
                .compose(RxSchedulers.defaultSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<MyApplyItemBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only the spinner is stopped; page and mIsRefresh keep their values, so
                        // the next attempt asks for the same page.
                        swApplyRepair.setRefreshing(false);
                    }

                    @Override
                    public void onNext(final MyApplyItemBean repairNoteItemBean) {
                        LogU.e("_repair_" + repairNoteItemBean.toString());
                        // Every successful response posts a "message_request" event with an empty
                        // payload on the bus.
                        RxBus.getInstance().post("message_request", "");
                        // The last page of a multi-page result is shown and then the load-done
                        // footer; for example, current 3 of pages 3 appends the rows and ends
                        // paging. A single-page result (1 of 1) takes the plain branch instead.
                        if (repairNoteItemBean.getCurrent() == repairNoteItemBean.getPages() && repairNoteItemBean.getPages() > 1) {
                            processSuccessData(repairNoteItemBean.getRows(), images, "暂无相关记录~");
                            showLoadDoneView();
                        } else if (page > 1 && CollectionUtils.isNullOrEmpty(repairNoteItemBean.getRows())) {
                            processErrorData("加载失败!");
                        } else {
                            processSuccessData(repairNoteItemBean.getRows(), images, "暂无相关记录~");
                        }
                    }
                });
    }

    public void initRecyclerView() {
        myApplyListAdapter = new MyApplyListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvApplyRepair.setLayoutManager(linearLayoutManager);
        // Must match the page size requested in getData.
        myApplyListAdapter.openLoadMore(10);
        myApplyListAdapter.setOnLoadMoreListener(this);
        swApplyRepair.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });


        //查看详情的点击事件
        myApplyListAdapter.setItemLockInClickedListener(new MyApplyListAdapter.ItemLockInClickedListener() {
            @Override
            public void onItemLockInClickedListener(int position) {

                // The record id goes to the next screen as "applyId".
                int ridCodes = myApplyListAdapter.getItem(position).getId();

                // applyType 1, 2 and 3 open three different detail screens; any other value opens
                // nothing.
                if(myApplyListAdapter.getItem(position).getApplyType()==1){
                    Intent intents = new Intent(mActivity, ActivityNewApplyItemDetail.class);
                    intents.putExtra("applyId", ridCodes);
                    mActivity.startActivity(intents);
                }
                if(myApplyListAdapter.getItem(position).getApplyType()==2){
                    Intent intents = new Intent(mActivity, ActivityFundApplyItemDetail.class);
                    intents.putExtra("applyId", ridCodes);
                    mActivity.startActivity(intents);
                }
                if(myApplyListAdapter.getItem(position).getApplyType()==3){
                    Intent intents = new Intent(mActivity, ActivityStarApplyItemDetail.class);
                    intents.putExtra("applyId", ridCodes);
                    mActivity.startActivity(intents);
                }

            }
        });


        //查看流程的点击事件
        myApplyListAdapter.setItemLockOutClickedListener(new MyApplyListAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position) {

                // Repeated fast taps are ignored on this button only; the detail button has no
                // such guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                int ridCodes = myApplyListAdapter.getItem(position).getId();

                if(myApplyListAdapter.getItem(position).getApplyType()==1){
                    Intent intent1 = new Intent(mActivity, ActivityNewFlowPathApply.class);
                    intent1.putExtra("applyId", ridCodes);
                    // The flow screens also receive the head's name and phone from the record.
                    intent1.putExtra("headName",myApplyListAdapter.getItem(position).getHeadName());
                    intent1.putExtra("headPhone",myApplyListAdapter.getItem(position).getHeadPhone());
                    mActivity.startActivity(intent1);
                }
                if(myApplyListAdapter.getItem(position).getApplyType()==2){
                    Intent intent1 = new Intent(mActivity, ActivityFundFlowPathApply.class);
                    intent1.putExtra("applyId", ridCodes);
                    intent1.putExtra("headName",myApplyListAdapter.getItem(position).getHeadName());
                    intent1.putExtra("headPhone",myApplyListAdapter.getItem(position).getHeadPhone());
                    mActivity.startActivity(intent1);
                }
                if(myApplyListAdapter.getItem(position).getApplyType()==3){
                    Intent intent1 = new Intent(mActivity, ActivityStarFlowPathApply.class);
                    intent1.putExtra("applyId", ridCodes);
                    intent1.putExtra("headName",myApplyListAdapter.getItem(position).getHeadName());
                    intent1.putExtra("headPhone",myApplyListAdapter.getItem(position).getHeadPhone());
                    mActivity.startActivity(intent1);
                }


            }


        });


        // Attached last, after all listeners are in place.
        rvApplyRepair.setAdapter(myApplyListAdapter);

    }

    /**
     * 数据成功加载后调用
     *
     * @param datas
     */
    public void processSuccessData(List<MyApplyItemBean.RowsBean> datas, int el, String et) {
        hideProgress();
        // The page advances only when rows arrived; for example, 10 rows on page 1 moves to page
        // 2, while an empty result leaves the next request on the same page.
        if (datas != null && datas.size() > 0) {
            page++;
        }

        if (mIsRefresh) {
            mDatas = datas;
            // The refresh branch passes on the empty-state image and text so that an empty first
            // page can show them.
            loadNewData(datas, el, et);
        } else {
            loadMore(datas);
        }
    }


    /**
     * 加载失败
     */
    public void processErrorData(String error) {
        hideProgress();
        if (mIsRefresh) {
            ToastUitl.showInfo(error);
        } else {
            showLoadDoneView();
        }
    }

    public void hideProgress() {
        swApplyRepair.setRefreshing(false);
    }

    public void loadNewData(List<MyApplyItemBean.RowsBean> newDatas, int emptyImg, String emptyText) {
        // Null or empty data clears the adapter and shows the empty view with the given text and
        // image; otherwise the empty view is hidden and the rows replace the old ones.
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            myApplyListAdapter.clear();
            this.emptyText.setText(emptyText);
            this.emptyImg.setImageResource(emptyImg);
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            myApplyListAdapter.setNewData(newDatas);
        }
    }

    public void loadMore(List<MyApplyItemBean.RowsBean> nextDatas) {
        // Keeps the mode as append; onLoadMoreRequested has already set it.
        mIsRefresh = false;
        myApplyListAdapter.addData(nextDatas);
    }

    public void refresh() {
        // Both values are reset before the fetch, so the response is for page 1 and replaces the
        // list.
        page = 1;
        mIsRefresh = true;
        getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Keeps the current page, which processSuccessData already advanced past the last loaded
        // one.
        mIsRefresh = false;
        getData();
    }

    /**
     * 显示加载完成视图
     */
    public void showLoadDoneView() {
        myApplyListAdapter.showLoadDoneView();
    }


}
