/*
 * Builds the news screen's tabs from a category list fetched from the server. initViews calls
 * getTabs once, and calls it again whenever an "init_news_title" event arrives. getTabs turns a
 * successful response into two parallel lists, one of category names and one of ids. initTab then
 * creates one FragmenNewsList page per id and connects the pages to the ViewPager and the
 * SlidingTabLayout.
 */
package com.example.marketapply.ui.news.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseFragment;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.NewSTypeListBean;
import com.example.marketapply.ui.mine.fragment.FragmenNewsList;
import com.example.marketapply.ui.mine.fragment.MyFragmentAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.flyco.tablayout.SlidingTabLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 新闻
 */
public class FragmentNews extends BaseFragment {

    @BindView(R.id.st_apply_repair_tabs)
    SlidingTabLayout stApplyRepairTabs;
    @BindView(R.id.viewpager_apply_repair)
    ViewPager viewpagerApplyRepair;


    @Override
    public void initViews(View view) {

        getTabs();

        // Each "init_news_title" event reruns getTabs, so the tab set and its pages are rebuilt
        // with a new adapter rather than patched in place.
        mRxManager.on("init_news_title", new Action1<String>() {
            @Override
            public void call(String s) {
                getTabs();
            }
        });
    }


    public void getTabs() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        // The request is bound to the fragment's DESTROY event, so its callbacks stop once the
        // fragment is destroyed. Errors are only printed, which leaves any existing tabs as they
        // are.
        instance.getNewTypeList()
                .compose(RxSchedulers.<NewSTypeListBean>defaultSchedulers())
                .compose(this.<NewSTypeListBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<NewSTypeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final NewSTypeListBean newSTypeListBean) {
                        LogU.e("--releaseTrends--:" + newSTypeListBean.toString());
                        // String.valueOf lets the check work whether the code is held as a number
                        // or as text: a code of 200 becomes "200" and matches. Any other code, or
                        // an empty data list, leaves the tabs untouched.
                        if ("200".equals(String.valueOf(newSTypeListBean.getCode()))) {

                            if (newSTypeListBean.getData().size() > 0) {
                                List<String> news_titles = new ArrayList<>();
                                List<Integer> categoryId = new ArrayList<>();

                                // Names and ids are collected at the same index, so tab i's title
                                // always belongs to the category whose id opens page i. For
                                // example, data [{A, id 3}, {B, id 7}] gives titles [A, B] and ids
                                // [3, 7].
                                for (int i = 0; i < newSTypeListBean.getData().size(); i++) {
                                    news_titles.add(newSTypeListBean.getData().get(i).getCategoryName());
                                    categoryId.add(newSTypeListBean.getData().get(i).getId());
                                }

                                initTab(news_titles, categoryId);
                            }

                        }
                    }
                });
    }


    public void initTab(List<String> news_titles,List<Integer> categoryId) {

        List<Fragment> fragmentList = new ArrayList<>();

        // One list page is created per category id, in the same order as the titles passed to the
        // adapter.
        for (int i = 0; i < categoryId.size(); i++) {
            fragmentList.add(FragmenNewsList.newInstance(categoryId.get(i)));
        }

        // The child fragment manager is used because these pages live inside this fragment.
        MyFragmentAdapter fa = new MyFragmentAdapter(getChildFragmentManager(), fragmentList, news_titles);
        viewpagerApplyRepair.setAdapter(fa);
        // setViewPager is called after setAdapter so the tab layout can read the page count and
        // titles from the adapter.
        stApplyRepairTabs.setViewPager(viewpagerApplyRepair);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }
}
