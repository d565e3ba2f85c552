/*
 * Checks the square tab's post list for a signed-in user: the content, author, location and likers
 * of a row, long-text expansion, the picture viewer, likes, and comments with replies. openSquare
 * keeps the controller for closeMain and main for the helpers. row scrolls the list to a position
 * until that row is bound and returns a view inside it, while shown reads it without waiting. Rows
 * are looked up again after each change rather than kept, since the list may bind a position to
 * another view.
 */
package com.example.marketapply.ui.square.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** J35 to J37 in the square tab of the main screen: the posts, likes, comments and replies. */
public class FragmentSquareTest extends AppTest {

    private ActivityController<MainActivity> screen;
    private MainActivity main;

    /** Ends the screen's bus subscriptions, which would outlive the test. */
    @After
    public void closeMain() {
        if (screen != null) {
            screen.destroy();
        }
    }

    private void openSquare() {
        signIn(PHONE);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        main.findViewById(R.id.tv_tab_square).performClick();
        pass(10);
    }

    /** Waits, letting the screen lay itself out, until done holds. */
    private static void until(BooleanSupplier done) {
        idleUntil(() -> {
            pass(20);
            return done.getAsBoolean();
        });
    }

    /** The view id of the row at position as the list shows it now, or null. */
    private View shown(int position, int id) {
        RecyclerView list = main.findViewById(R.id.rv_my_trends);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position is not laid out, as findViewHolderForAdapterPosition then gives
        // no holder; callers wait on that.
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    /** Scrolls to the row at position (again, while the list is still loading) and returns its view id. */
    private View row(int position, int id) {
        until(() -> {
            ((RecyclerView) main.findViewById(R.id.rv_my_trends)).scrollToPosition(position);
            return shown(position, id) != null;
        });
        return shown(position, id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void tap(View view) {
        pass(600);
        view.performClick();
    }

    @Test
    public void theSquareShowsEveryonesPostsNewestFirstExpandsLongTextAndOpensTappedPictures() {
        openSquare();
        assertEquals("欢迎各市场管理方交流经验！", text(row(0, R.id.tv_my_trends_content)));
        assertEquals("李四", text(row(0, R.id.tv_my_name)));
        assertEquals("示例服务站", text(row(0, R.id.tv_trends_location)));
        assertEquals("张三,李四", text(row(0, R.id.tv_thumps_list)));

        // Row 6 holds the long post: collapsed, its text is cut to 204 characters with the expand
        // label shown; a click switches the label and shows more than 204.
        TextView expand = (TextView) row(6, R.id.tv_expand);
        assertEquals("展开", text(expand));
        assertEquals(204, text(row(6, R.id.tv_my_trends_content)).length());
        expand.performClick();
        assertEquals("收起", text(expand));
        assertTrue(text(row(6, R.id.tv_my_trends_content)).length() > 204);

        ViewGroup pictures = (ViewGroup) row(0, R.id.layout_nine);
        assertEquals(2, pictures.getChildCount());
        // Tapping the second of two pictures opens the viewer on page 1 of two, so the viewer
        // starts at the tapped index.
        pictures.getChildAt(1).performClick();
        until(() -> main.findViewById(R.id.imageWatcher).getVisibility() == View.VISIBLE);
        assertEquals(1, pager().getCurrentItem());
        assertEquals(2, pager().getAdapter().getCount());
    }

    /**
     * Finds the viewer's pager by type among its direct children, and fails the test if there is
     * none.
     */
    private ViewPager pager() {
        ViewGroup watcher = main.findViewById(R.id.imageWatcher);
        for (int i = 0; i < watcher.getChildCount(); i++) {
            if (watcher.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) watcher.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the viewer");
    }

    @Test
    public void aLikeIsShownAndASecondTapTakesItBack() {
        openSquare();
        // the third post (李四's, id 10) has no likes
        tap(row(2, R.id.iv_thumbs_up));
        // The null check is needed because shown gives null while row 2 is not bound; the likers
        // row must then be visible with the current user's name.
        until(() -> shown(2, R.id.ll_thumps) != null && shown(2, R.id.ll_thumps).isShown());
        assertEquals("张三", text(shown(2, R.id.tv_thumps_list)));

        tap(row(2, R.id.iv_thumbs_up));
        until(() -> shown(2, R.id.ll_thumps) != null && !shown(2, R.id.ll_thumps).isShown());
        // Liking and taking the like back each count one call to praise/add, giving 2.
        assertEquals(2, backend.calls("mkt/system/praise/add"));
    }

    @Test
    public void aCommentAndAReplyToACommentAreSentAndShown() {
        openSquare();
        EditText input = main.findViewById(R.id.et_comment);
        // the second post (张三's own, id 11) has one comment, by 李四
        tap(row(1, R.id.iv_commment));
        assertTrue(main.findViewById(R.id.ll_comment).isShown());
        assertEquals("说点什么", input.getHint().toString());
        // Sending with an empty box shows a toast; the list reaches only two comments after the
        // one real send below.
        tap(main.findViewById(R.id.tv_send_comment));
        awaitToast("请输入评论内容");
        input.setText("辛苦了");
        tap(main.findViewById(R.id.tv_send_comment));
        awaitToast("评论成功！");
        until(() -> ((ListView) row(1, R.id.lv_comment_list)).getAdapter().getCount() == 2);

        ListView comments = (ListView) row(1, R.id.lv_comment_list);
        // Tapping an existing comment switches the input to a reply to its author, shown in the
        // hint.
        tap(comments.getChildAt(0).findViewById(R.id.tv_comment));
        assertEquals("回复李四", input.getHint().toString());
        input.setText("谢谢");
        tap(main.findViewById(R.id.tv_send_comment));
        until(() -> ((ListView) row(1, R.id.lv_comment_list)).getAdapter().getCount() == 3);

        ListView shown = (ListView) row(1, R.id.lv_comment_list);
        // Three comments in order: the existing one, the new comment, and the reply, whose text
        // names both the replier and the author replied to.
        assertEquals(3, shown.getChildCount());
        assertEquals("李四：赞一个", text(shown.getChildAt(0).findViewById(R.id.tv_comment)));
        assertEquals("张三：辛苦了", text(shown.getChildAt(1).findViewById(R.id.tv_comment)));
        assertEquals("张三回复李四：谢谢", text(shown.getChildAt(2).findViewById(R.id.tv_comment)));
    }
}
