/*
 * Shows a tabbed list screen. initViews() sets the title, reads the starting tab from the
 * launching Intent and calls initTab(). initTab() builds four FragmenReformList pages, hands them
 * with their titles to a MyFragmentAdapter on the ViewPager and links the SlidingTabLayout to that
 * pager.
 */
package com.example.marketapply.ui.home.activities;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.ui.mine.fragment.FragmenReformList;
import com.example.marketapply.ui.mine.fragment.MyFragmentAdapter;
import com.example.marketapply.utils.SharePreUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：交办整改
 */
public class ActivityReformList extends BaseAppCompatActivity {

    TextView titleContent;
    SlidingTabLayout stApplyRepairTabs;
    ViewPager viewpagerApplyRepair;
    private String storeId = "";
    private int tabNum = 0;

    @Override
    public void initViews() {
        storeId = String.valueOf(SharePreUtils.getIntUserInfo(mContext, "store_id"));
        titleContent.setText("交办整改");
        // A missing "tabNum" extra gives 0, the first tab.
        tabNum = getIntent().getIntExtra("tabNum", 0);
        initTab(tabNum);
    }

    /**
     * 初始化 tab
     */
    public void initTab(int tabNum) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("待整改");
        titles.add("已整改");
        titles.add("已确认");
        titles.add("已驳回");
        // Page position and the number passed to newInstance differ: position 0 gets 2, position 1
        // gets 1, and positions 2 and 3 get 3 and 4. Titles pair with pages by list index, not by
        // that number.
        FragmenReformList fragmenSubprefect = FragmenReformList.newInstance(2);
        FragmenReformList fragmenBefore = FragmenReformList.newInstance(1);
        FragmenReformList fragmenComplete = FragmenReformList.newInstance(3);
        FragmenReformList fragmentConfirm = FragmenReformList.newInstance(4);
        fragmentList.add(fragmenSubprefect);
        fragmentList.add(fragmenBefore);
        fragmentList.add(fragmenComplete);
        fragmentList.add(fragmentConfirm);
        MyFragmentAdapter myPagerAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpagerApplyRepair.setAdapter(myPagerAdapter);
        stApplyRepairTabs.setViewPager(viewpagerApplyRepair);
        // Runs after setViewPager because the tab layout selects the page through the attached
        // pager; for tabNum 1 the second page, built with newInstance(1), is shown.
        stApplyRepairTabs.setCurrentTab(tabNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_tab;
    }

    /**
     * Closes the screen with finish() and takes no view argument.
     */
    public void onViewClicked() {

        finish();
    }
}
