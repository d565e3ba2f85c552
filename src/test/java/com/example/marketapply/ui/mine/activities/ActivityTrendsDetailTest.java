/*
 * Opens the post-detail screen the way a push would, with post id 12 under the "ids" extra, and
 * waits for the list to bind its first row. It checks that exactly one post is listed, with its
 * text and two comment views. It then taps the first child of the post's layout_nine picture group
 * and expects the screen's image watcher to become visible, showing the first of two pictures.
 */
package com.example.marketapply.ui.mine.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J42: one post, as a push opens it, with its pictures in the screen's viewer. */
public class ActivityTrendsDetailTest extends AppTest {

    @Test
    public void thePostOfThePushIsShownAndATappedPictureOpensInTheViewer() {
        signIn(PHONE);
        Intent intent = new Intent(context(), ActivityTrendsDetail.class).putExtra("ids", 12);
        ActivityTrendsDetail screen = Robolectric.buildActivity(ActivityTrendsDetail.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_my_trends);
        // pass(20) inside the predicate keeps time moving, so the request can complete and the row
        // can bind between polls.
        idleUntil(() -> {
            pass(20);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals("动态详情", ((TextView) screen.findViewById(R.id.title_content)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        View post = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("欢迎各市场管理方交流经验！", ((TextView) post.findViewById(R.id.tv_my_trends_content)).getText().toString());
        ViewGroup comments = post.findViewById(R.id.lv_comment_list);
        assertEquals(2, comments.getChildCount());

        ViewGroup pictures = post.findViewById(R.id.layout_nine);
        pictures.getChildAt(0).performClick();
        ViewGroup watcher = screen.findViewById(R.id.imageWatcher);
        assertEquals(View.VISIBLE, watcher.getVisibility());
        // The watcher's pager is found by scanning its children for a ViewPager; if there is none,
        // the loop asserts nothing.
        for (int i = 0; i < watcher.getChildCount(); i++) {
            if (watcher.getChildAt(i) instanceof ViewPager) {
                assertEquals(0, ((ViewPager) watcher.getChildAt(i)).getCurrentItem());
                assertEquals(2, ((ViewPager) watcher.getChildAt(i)).getAdapter().getCount());
            }
        }
    }
}
