/*
 * Drives the Mine tab of a Robolectric-built MainActivity, signed out and signed in. openMine
 * builds the activity, clicks the Mine tab and stores it in main, which text and tap read, so each
 * test calls openMine before using them. Signed out, the not-logged-in panel is shown, and the
 * apply entry starts LoginActivity while the about entry opens directly. Signed in, the test
 * checks the profile, the four counts and the unread markers, then posts bus events and walks each
 * entry to the activity it starts.
 */
package com.example.marketapply.ui.mine.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.home.activities.ActivityMyApply;
import com.example.marketapply.ui.login.LoginActivity;
import com.example.marketapply.ui.mine.activities.ActivityAbout;
import com.example.marketapply.ui.mine.activities.ActivityMessage;
import com.example.marketapply.ui.mine.activities.ActivityMyNotice;
import com.example.marketapply.ui.mine.activities.ActivityMyQuestion;
import com.example.marketapply.ui.mine.activities.ActivityMyTrends;
import com.example.marketapply.ui.mine.activities.ActivitySet;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J47: the Mine tab of the main screen. */
public class FragmentMineTest extends AppTest {

    private MainActivity main;

    private void openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        pass(10);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The pass(600) runs before the click, so a tap issued right after openMine or after
     * awaitStarted still gets the same pause first.
     */
    private void tap(int id) {
        pass(600);
        main.findViewById(id).performClick();
    }

    @Test
    public void loggedOutTheEntriesAskForLogin() {
        openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_login).getVisibility());
        tap(R.id.ll_my_apply);
        awaitStarted(main, LoginActivity.class);
        tap(R.id.ll_about);
        awaitStarted(main, ActivityAbout.class);
    }

    @Test
    public void loggedInItShowsTheUserTheApplicationsAndTheUnreadMessages() {
        signIn(PHONE);
        openMine();
        // The assertions below run only once all three hold together: the message dot shown, the
        // new-path step shown and the second count set to 1.
        idleUntil(() -> main.findViewById(R.id.ll_message_dot).isShown() && main.findViewById(R.id.ll_new_path_step).isShown()
                && text(R.id.tv_apply2).equals("1"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_is_login).getVisibility());
        assertEquals("张三", text(R.id.tv_nick_name));
        assertEquals("示例农贸市场", text(R.id.tv_market_name));
        // The four counts are joined with spaces so one assertion covers them all, in the order
        // tv_apply1 to tv_apply4.
        assertEquals("0 1 1 1", text(R.id.tv_apply1) + " " + text(R.id.tv_apply2) + " " + text(R.id.tv_apply3) + " " + text(R.id.tv_apply4));

        // The stored nickname is changed before RESET_NICK_NAME is posted, so the label is
        // expected to show the newly stored value, not the one loaded when the tab opened.
        SharePreUtils.saveStringUserInfo(main, "nick_name", "张三丰");
        RxBus.getInstance().post("RESET_NICK_NAME", "");
        RxBus.getInstance().post("set_message_is_read", 1);
        // After set_message_is_read, isRead is expected to be counted once and unread twice, the
        // first unread call having come from opening the tab.
        idleUntil(() -> backend.calls("mkt/system/message/isRead") == 1 && backend.calls("mkt/system/message/unread") == 2);
        assertEquals("张三丰", text(R.id.tv_nick_name));

        // Each row pairs an entry's view id with the activity its tap must start; the casts in the
        // loop rely on that order of Integer then Class.
        Object[][] entries = {
                {R.id.ll_set, ActivitySet.class}, {R.id.rl_my_message, ActivityMessage.class},
                {R.id.ll_my_trends, ActivityMyTrends.class}, {R.id.ll_my_question, ActivityMyQuestion.class},
                {R.id.ll_my_notice, ActivityMyNotice.class}, {R.id.ll_look_refuse, ActivityMyApply.class},
        };
        for (Object[] entry : entries) {
            tap((Integer) entry[0]);
            awaitStarted(main, (Class) entry[1]);
        }
    }
}
