/*
 * Opens news items from the News tab and checks how AdvertiseNewsWebActivity shows them.
 * tapFirstNews signs in, selects a category tab, taps the first row of that tab's list and returns
 * the Intent the main activity started; each test then builds the screen from that Intent with
 * Robolectric. Category 0 gives an article shown in the WebView with the player hidden, category 2
 * a video shown in the player with its title, source and time, whose playback follows the
 * controller's pause and resume.
 */
package com.example.marketapply.ui.news.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.mine.fragment.MyFragmentAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J33: a news item opens as an article page, or a video item in the player with its data. */
public class AdvertiseNewsWebActivityTest extends AppTest {

    /** Opens the News tab, shows the category tab and taps the first news item of its list. */
    private Intent tapFirstNews(int tab) {
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_news).performClick();
        pass(10);
        // The strip's first child is the row that holds one view per tab; waiting until it has
        // more than tab children makes getChildAt(tab) below valid.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.st_apply_repair_tabs)).getChildAt(0);
        idleUntil(() -> tabs.getChildCount() > tab);
        tabs.getChildAt(tab).performClick();
        ViewPager pager = main.findViewById(R.id.viewpager_apply_repair);
        // The list is taken from the fragment the pager adapter returns for that tab, so it
        // belongs to the tab just selected.
        RecyclerView list = ((MyFragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_apply_repair);
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ll_news_item).performClick();
        return awaitStarted(main, AdvertiseNewsWebActivity.class);
    }

    private static String text(AdvertiseNewsWebActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anArticleOpensItsPage() {
        Intent intent = tapFirstNews(0);
        AdvertiseNewsWebActivity screen = Robolectric.buildActivity(AdvertiseNewsWebActivity.class, intent).setup().get();
        assertEquals("咨询详情", text(screen, R.id.tv_title));
        WebView web = screen.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_video_player).getVisibility());
        // The expected URL is the page base with the first item's newsId appended, read from the
        // web view's Robolectric shadow as the last loaded URL.
        assertEquals("http://203.0.113.10:8888?newsId=11", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aVideoPlaysWithItsSubtitleSourceAndTimeWhileTheScreenIsShown() {
        Intent intent = tapFirstNews(2);
        ActivityController<AdvertiseNewsWebActivity> controller = Robolectric.buildActivity(AdvertiseNewsWebActivity.class, intent).setup();
        AdvertiseNewsWebActivity screen = controller.get();
        assertEquals(View.GONE, screen.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_video_player).getVisibility());
        assertEquals("走进星级农贸市场", text(screen, R.id.tv_video_title));
        assertEquals("来源：示例电视台", text(screen, R.id.tv_video_from));
        assertEquals("2024-05-01 10:00:00", text(screen, R.id.tv_video_time));
        // The player's first child is the VideoView whose source and playing state are checked.
        VideoView video = (VideoView) ((ViewGroup) screen.findViewById(R.id.video_player)).getChildAt(0);
        // The video source is the backend base URL joined with the item's file path.
        assertEquals(backend.baseUrl() + "files/market.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        // Pausing must stop playback and resuming must start it again, so the video plays only
        // while the screen is in the foreground.
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());
    }
}
