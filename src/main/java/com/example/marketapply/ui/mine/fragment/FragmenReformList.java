/*
 * Shows a paged, swipe-to-refresh list of patrol rows for one type id from the fragment arguments,
 * with two tap actions per row: opening a node screen and opening a submit screen. getData fetches
 * the current page of 10 rows. processSuccessData then replaces or appends rows depending on
 * mIsRefresh, and processErrorData handles an empty later page. Besides swipe-to-refresh, a
 * "refresh_reform_list" event received through mRxManager also reloads from page 1.
 * initRecyclerView must run before getData because the response callbacks use the adapter and the
 * bound views.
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
import com.example.marketapply.model.PatrolListBean;
import com.example.marketapply.ui.home.activities.ActivityPolicedNode;
import com.example.marketapply.ui.home.activities.ActivityReformSubmit;
import com.example.marketapply.ui.mine.adapter.ReformListAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.CollectionUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import butterknife.BindView;
import rx.Subscriber;
import rx.functions.Action1;

public class FragmenReformList extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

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
     * Rows of the most recent refresh response; appended pages go to the adapter only.
     */
    public List<PatrolListBean.RowsBean> mDatas;
    private ReformListAdapter reformListAdapter;
    /**
     * Next page to request, starting at 1. It advances after each non-empty page and is reset to 1
     * by refresh and by the refresh event.
     */
    public int page = 1;
    /**
     * True when the pending response should replace the list, false when it should be appended.
     */
    public boolean mIsRefresh = true;
    /**
     * Type id sent with every patrol list request; onCreate overwrites it from the arguments,
     * defaulting to 2.
     */
    private int repairTypeId = 2;
    private int images = R.mipmap.null_submit;

    /**
     * Puts the id under "repairTypeId", the key onCreate reads back.
     */
    public static FragmenReformList newInstance(int couponTypeId) {
        FragmenReformList fragment = new FragmenReformList();
        Bundle bundle = new Bundle();
        bundle.putInt("repairTypeId", couponTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Falls back to 2 when the arguments are missing or lack the key.
        repairTypeId = bundle != null ? bundle.getInt("repairTypeId", 2) : 2;
        images = R.mipmap.null_submit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_apply_list;
    }

    @Override
    public void initViews(View view) {
        initRecyclerView();
        getData();

        // Any post of this event reloads the first page in refresh mode, replacing the list; the
        // event's String payload is not used.
        mRxManager.on("refresh_reform_list", new Action1<String>() {
            @Override
            public void call(String aBoolean) {
                page = 1;               //重新获取数据
                mIsRefresh = true;
                getData();

            }
        });
    }

    public void getData() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // Requests the current page with 10 rows, the same size passed to openLoadMore. Binding to
        // DESTROY ends the subscription when the fragment is destroyed.
        instance.getPatrolList(page, 10, repairTypeId)
                .compose(RxSchedulers.<PatrolListBean>defaultSchedulers())
                .compose(this.<PatrolListBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<PatrolListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure only the spinner stops; page is not advanced, so the next
                        // attempt asks for the same page.
                        swApplyRepair.setRefreshing(false);
                    }

                    @Override
                    public void onNext(final PatrolListBean patrolListBean) {
                        LogU.e("_repair_" + patrolListBean.toString());
                        // The final page of a multi-page result is shown and the footer is
                        // switched to done. Example: pages 4 and current 4 match here, while pages
                        // 1 and current 1 fall through to the last branch.
                        if (patrolListBean.getCurrent() == patrolListBean.getPages() && patrolListBean.getPages() > 1) {
                            processSuccessData(patrolListBean.getRows(), images, "暂无相关记录~");
                            showLoadDoneView();
                        } else if (page > 1 && CollectionUtils.isNullOrEmpty(patrolListBean.getRows())) {
                            processErrorData("加载失败!");
                        } else {
                            processSuccessData(patrolListBean.getRows(), images, "暂无相关记录~");
                        }

                    }
                });
    }

    public void initRecyclerView() {
        reformListAdapter =  new ReformListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvApplyRepair.setLayoutManager(layoutManager);
        // Page size 10, matching the request in getData.
        reformListAdapter.openLoadMore(10);
        reformListAdapter.setOnLoadMoreListener(this);
        swApplyRepair.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        reformListAdapter.setItemLockInClickedListener(new ReformListAdapter.ItemLockInClickedListener() {
            @Override
            public void onItemLockInClickedListener(int postion) {     //数据节点
                // Opens the node screen for the tapped row, passing its id under "ids".
                Intent intent = new Intent(mActivity, ActivityPolicedNode.class);
                int ids =reformListAdapter.getItem(postion).getId();
                intent.putExtra("ids", ids);
                mActivity.startActivity(intent);

            }
        });

        reformListAdapter.setItemLockOutClickedListener(new ReformListAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int postion) {            //上报数据

                // Taps the helper reports as repeated are dropped, so the submit screen is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, ActivityReformSubmit.class);
                int ids = reformListAdapter.getItem(postion).getId();
                intent.putExtra("ids", ids);
                // The boolean is turned into an int: an overtime row sends 0 and any other row
                // sends 1.
                if(reformListAdapter.getItem(postion).getIsOverTime()){
                  intent.putExtra("isOverTime",0);
                }else {
                    intent.putExtra("isOverTime",1);
                }
                mActivity.startActivity(intent);

            }
        });


        rvApplyRepair.setAdapter(reformListAdapter);
    }

    /**
     * 加载成功数据
     *
     * @param datas   数据
     * @param emImg   背景图片
     * @param emText  没有数据时显示的字
     */
    public void processSuccessData(final List<PatrolListBean.RowsBean> datas, int emImg, String emText) {
        hideProgress();
        // Only a non-empty page advances the counter. Example: the first response has 10 rows, so
        // page becomes 2 and the next load-more requests page 2; an empty response leaves page
        // unchanged.
        if (datas != null && datas.size() > 0) {
            page++; // 页数增加1
        }
        // A refresh replaces everything and shows the empty view when there are no rows; load-more
        // appends.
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
        // Refresh failures show a toast; in load-more mode the footer is set to done instead.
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
    public void loadNewData(List<PatrolListBean.RowsBean> newDatas, int emImg, String emText) {
        // Null and empty lists both clear the adapter and show the placeholder image and text.
        if (CollectionUtils.isNullOrEmpty(newDatas)) {
            reformListAdapter.clear();
            emptyText.setText(emText);
            emptyImg.setImageResource(emImg);
            glEmptyContent.setVisibility(View.VISIBLE);
        } else {
            glEmptyContent.setVisibility(View.GONE);
            reformListAdapter.setNewData(newDatas);
        }
    }


    /**
     * 加载更多
     *
     * @param nextDatas
     */
    public void loadMore(List<PatrolListBean.RowsBean> nextDatas) {
        // Stays false until refresh or the refresh event sets it back.
        mIsRefresh = false;
        reformListAdapter.addData(nextDatas);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resets paging so the response replaces the list starting from page 1.
        page = 1;
        mIsRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter already points at the next unloaded page.
        mIsRefresh = false;
        getData();
    }

    /**
     * 显示已全部加载完数据 的adapter
     */
    public void showLoadDoneView() {
        reformListAdapter.showLoadDoneView();
    }
}
