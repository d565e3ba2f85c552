/*
 * Covers "my posts" for the seeded user. The list is expected to hold only that user's six posts
 * with their comments. A tapped picture must open the viewer at its own index. A deletion must
 * happen only after the confirm button. open signs in before building the screen and waits for
 * rows. until, row and text share the screen field and the list helper.
 */
package com.example.marketapply.ui.mine.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.model.TrendsBeans;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.mine.adapter.MyTrendsListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** J41 and J38: my posts, their pictures in the screen's viewer, and deleting one. */
public class ActivityMyTrendsTest extends AppTest {

    private ActivityMyTrends screen;

    /**
     * Like idleUntil, but advances the clock by 20 on each poll so that time-driven work keeps
     * moving.
     */
    private static void until(BooleanSupplier done) {
        idleUntil(() -> {
            pass(20);
            return done.getAsBoolean();
        });
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.rv_my_trends);
    }

    /**
     * Waits until the holder at that position is bound before returning its view.
     */
    private View row(int position) {
        until(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Signing in comes before the screen is built so that the first load is made as the seeded
     * user.
     */
    private void open() {
        signIn(PHONE);
        screen = Robolectric.buildActivity(ActivityMyTrends.class).setup().get();
        until(() -> list().getAdapter().getItemCount() > 0);
    }

    @Test
    public void myPostsAreOnlyMineAndATappedPictureOpensInTheViewer() {
        open();
        assertEquals("我的动态", ((TextView) screen.findViewById(R.id.title_content)).getText().toString());
        MyTrendsListAdapter adapter = (MyTrendsListAdapter) list().getAdapter();
        // Six posts, each with userId 1.
        assertEquals(6, adapter.getData().size());
        for (TrendsBeans.RowsBean post : adapter.getData()) {
            assertEquals(1, post.getUserId());
        }
        assertEquals("服务站今天上门指导了市场改造方案。", text(row(0), R.id.tv_my_trends_content));
        // A comment line reads as the commenter's name, a full-width colon, then the text.
        assertEquals("李四：赞一个", text(((ViewGroup) row(0).findViewById(R.id.lv_comment_list)).getChildAt(0), R.id.tv_comment));

        ViewGroup pictures = row(1).findViewById(R.id.layout_nine);
        assertEquals(2, pictures.getChildCount());
        // Tapping the second of two pictures should open the viewer on item 1 of 2.
        pictures.getChildAt(1).performClick();
        ViewGroup watcher = screen.findViewById(R.id.imageWatcher);
        assertEquals(View.VISIBLE, watcher.getVisibility());
        // Picks the ViewPager out of the viewer's children; if there were several, the last one
        // would be used.
        ViewPager pager = null;
        for (int i = 0; i < watcher.getChildCount(); i++) {
            if (watcher.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) watcher.getChildAt(i);
            }
        }
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void aPostIsDeletedOnlyAfterTheConfirmation() {
        open();
        row(0).findViewById(R.id.tv_del_pre).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除该条动态？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // Cancelling closes the dialog, and pass(100) gives any stray delete request time to be
        // counted before checking that none was sent.
        dialog.findViewById(R.id.bt_recancel).performClick();
        assertTrue(!dialog.isShowing());
        pass(100);
        assertEquals(0, backend.calls("mkt/system/dynamic/deleteById"));

        row(0).findViewById(R.id.tv_del_pre).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_reensure).performClick();
        // After confirming, five rows remain and the former second post moves to the top.
        until(() -> list().getAdapter().getItemCount() == 5 && list().findViewHolderForAdapterPosition(0) != null);
        assertEquals("星级市场评定材料已经准备好了。", text(row(0), R.id.tv_my_trends_content));
        assertEquals(1, backend.calls("mkt/system/dynamic/deleteById"));
    }
}
