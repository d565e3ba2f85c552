/*
 * Checks that the News tab builds one tab per news category for a signed-in user, and that a tab's
 * page lists the news of its category. The third tab is selected and its list read through the
 * fragment the pager adapter returns for it. A bus event then rebuilds the tabs, which the test
 * detects by the pager getting a new adapter object before checking the labels again.
 */
package com.example.marketapply.ui.news.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.mine.fragment.MyFragmentAdapter;
import com.example.marketapply.utils.baserx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J31: the News tab shows one tab a category, each tab the news of its category. */
public class FragmentNewsTest extends AppTest {

    /**
     * Joins the tab labels with single spaces and no leading space, so tabs labelled A and B give
     * "A B" and the whole strip compares as one string.
     */
    private String tabTitles(ViewGroup tabs) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(((TextView) tabs.getChildAt(i)).getText());
        }
        return titles.toString();
    }

    @Test
    public void oneTabACategoryEachListingItsNews() {
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_news).performClick();
        pass(10);
        ViewGroup strip = main.findViewById(R.id.st_apply_repair_tabs);
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        // Waits for at least one tab, since the categories arrive after the tab has been opened.
        idleUntil(() -> tabs.getChildCount() > 0);
        assertEquals("政策法规 行业动态 视频专区 市场风采", tabTitles(tabs));

        tabs.getChildAt(2).performClick();
        ViewPager pager = main.findViewById(R.id.viewpager_apply_repair);
        RecyclerView list = ((MyFragmentAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv_apply_repair);
        idleUntil(() -> list.getChildCount() > 0);
        // The third category holds exactly one item in the test data.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("星级农贸市场巡礼", ((TextView) list.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());

        // The tabs are fetched again on "init_news_title", and built anew.
        Object pages = pager.getAdapter();
        RxBus.getInstance().post("init_news_title", "");
        // Compared by identity, so the wait ends only when the pager has been given a different
        // adapter object; the labels are then read again from the same strip row.
        idleUntil(() -> pager.getAdapter() != pages);
        assertEquals("政策法规 行业动态 视频专区 市场风采", tabTitles(tabs));
    }
}
