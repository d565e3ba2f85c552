package com.example.marketapply.ui.mine.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** J32: a news category lists its news page by page until there is no more. */
public class FragmenNewsListTest extends AppTest {

    private void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        pass(50);
    }

    /** The footer after the rows, once it has been scrolled into view. */
    private String footer(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        scrollToEnd(list);
        return ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.shared_load_more_text)).getText().toString();
    }

    /** The title of the row at the position, once it has been scrolled into view. */
    private String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        pass(50);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_news_title)).getText().toString();
    }

    @Test
    public void pagesUntilNoMoreAndPullingRefreshesFromTheFirstPage() throws Exception {
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_news).performClick();
        pass(10);
        ViewPager pager = main.findViewById(R.id.viewpager_apply_repair);
        idleUntil(() -> pager.getAdapter() != null);
        View page = ((MyFragmentAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.rv_apply_repair);
        // 政策法规 holds 11 news: a page of 10, then the "正在加载..." footer.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("农贸市场管理政策解读（第11期）", title(list, 0));

        // Scrolling to the end asks for page 2, the last one: its row is added and paging stops.
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("没有更多数据了", footer(list));
        assertEquals("农贸市场管理政策解读（第1期）", title(list, 10));

        // Pulling down at the top loads page 1 again in place of the list, and paging starts over.
        list.scrollToPosition(0);
        pass(50);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.sw_apply_repair))).onRefresh();
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("农贸市场管理政策解读（第11期）", title(list, 0));
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("没有更多数据了", footer(list));
    }

    @Test
    public void aCategoryWithoutNewsShowsTheEmptyNote() {
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_news).performClick();
        pass(10);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.st_apply_repair_tabs)).getChildAt(0);
        idleUntil(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(3).performClick();
        ViewPager pager = main.findViewById(R.id.viewpager_apply_repair);
        View page = ((MyFragmentAdapter) pager.getAdapter()).getItem(3).getView();
        idleUntil(() -> page.findViewById(R.id.gl_empty_content).getVisibility() == View.VISIBLE);
        assertEquals("暂无相关记录~", ((TextView) page.findViewById(R.id.empty_text)).getText().toString());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_apply_repair)).getAdapter().getItemCount());
    }
}
