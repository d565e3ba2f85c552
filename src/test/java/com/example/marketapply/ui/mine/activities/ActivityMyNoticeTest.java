/*
 * Covers the notice history with pages of ten, newest first. row forces a layout so the holder at
 * a position exists. The test loads page 2 through the footer, opens a notice, then pulls to
 * refresh and checks that the list starts over at page 1.
 */
package com.example.marketapply.ui.mine.activities;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.home.activities.ActivityNoticeDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J22: the notice history, ten a page, newest first. */
public class ActivityMyNoticeTest extends AppTest {

    /**
     * Holders only exist after layout, so the helper scrolls, then measures and lays out within
     * fixed 1000 by 2000 bounds before the lookup.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theHistoryPagesAndATapOpensTheNotice() {
        signIn(PHONE);
        ActivityMyNotice notices = Robolectric.buildActivity(ActivityMyNotice.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_my_question);
        // Waits for at least a first page of ten rows.
        idleUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals("公告记录", ((TextView) notices.findViewById(R.id.title_content)).getText().toString());
        assertEquals("关于农贸市场提升改造申报的公告", ((TextView) row(list, 0).findViewById(R.id.tv_notice_title)).getText().toString());

        // the footer under the tenth row asks for page 2, which brings the last notice
        row(list, 10);
        idleUntil(() -> backend.calls("mkt/system/notice/list") == 2);
        // Twelve items: eleven notices plus the footer.
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("关于开展农贸市场消防安全检查的通知", ((TextView) row(list, 10).findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("没有更多数据了", ((TextView) row(list, 11).findViewById(R.id.shared_load_more_text)).getText().toString());

        row(list, 10).findViewById(R.id.ll_notice_detail).performClick();
        // The eleventh notice, the oldest, opens with noticeId 1.
        assertEquals(1, awaitStarted(notices, ActivityNoticeDetail.class).getIntExtra("noticeId", 0));

        // pulling down starts again at page 1
        notices.refresh();
        idleUntil(() -> backend.calls("mkt/system/notice/list") == 3);
        // Back to the first ten notices plus the footer, with the refresh spinner stopped.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(false, ((SwipeRefreshLayout) notices.findViewById(R.id.sw_my_question)).isRefreshing());
    }
}
