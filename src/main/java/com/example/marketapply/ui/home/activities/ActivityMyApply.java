/*
 * Reuses ActivityReformList's screen and its bound title, tab strip and pager. It replaces only
 * initTab, which builds five FragmenMyRepairList pages from a status array and selects the tab at
 * the index it receives.
 */
package com.example.marketapply.ui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.marketapply.ui.mine.fragment.FragmenMyRepairList;
import com.example.marketapply.ui.mine.fragment.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：我的申报, one tab a status, hosted the way ActivityReformList hosts the rectification list.
 */
public class ActivityMyApply extends ActivityReformList {

    public static void start(Context context, int tabNum) {
        Intent intent = new Intent(context, ActivityMyApply.class);
        intent.putExtra("tabNum", tabNum);
        context.startActivity(intent);
    }

    @Override
    public void initTab(int tabNum) {
        titleContent.setText("我的申报");
        List<Fragment> fragmentList = new ArrayList<>();
        // The list's fallback type 5 lists every status.
        for (int status : new int[]{5, 1, 2, 3, 4}) {
            fragmentList.add(FragmenMyRepairList.newInstance(status));
        }
        // Titles line up with the status array by position, so both must change together; index 0
        // pairs 全部 with status 5.
        List<String> titles = Arrays.asList("全部", "待审核", "审核中", "已通过", "已拒绝");
        viewpagerApplyRepair.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        stApplyRepairTabs.setViewPager(viewpagerApplyRepair);
        // Runs after setViewPager so the tabs exist; tabNum counts from 0, so 2 selects 审核中, the
        // page built with status 2.
        stApplyRepairTabs.setCurrentTab(tabNum);
    }
}
