/*
 * Drives the nickname-editing screen from a signed-in session, once along the real path from the
 * main screen's Mine tab through settings and once opened directly with an empty intent. The first
 * test enters a value padded with spaces and expects the trimmed value in the saved user info, in
 * a fresh server login and on both screens that were built before. The second test expects a blank
 * entry, and a save made only 100 ms after the previous tap, to be refused before any update
 * request reaches the backend.
 */
package com.example.marketapply.ui.mine.activities;

import com.example.marketapply.testing.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J45: a new nickname, entered from Mine → settings → nickname. */
public class ActivityReviseNickNameTest extends AppTest {

    /**
     * The cast throws if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(android.app.Activity activity, int id) {
        // The 1100 ms pause keeps each tap clear of the too-frequent-click refusal that the second
        // test provokes on purpose; the 10 ms afterwards lets posted work run.
        pass(1100);
        activity.findViewById(id).performClick();
        pass(10);
    }

    @Test
    public void aNewNicknameReachesTheServerTheProfileSettingsAndMine() {
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tv_tab_mine);
        tap(main, R.id.ll_set);
        // The settings screen is built from the intent that the Mine tab really started, so it
        // receives whatever extras that tab put on it.
        ActivitySet set = Robolectric.buildActivity(ActivitySet.class, awaitStarted(main, ActivitySet.class)).setup().get();
        tap(set, R.id.rl_nick_name);
        Intent intent = awaitStarted(set, ActivityReviseNickName.class);
        ActivityReviseNickName revise = Robolectric.buildActivity(ActivityReviseNickName.class, intent).setup().get();
        assertEquals("修改昵称", text(revise, R.id.title_content));
        assertEquals("保存", text(revise, R.id.tv_right_but));

        ((EditText) revise.findViewById(R.id.et_shop_name_content)).setText("  李四  ");
        tap(revise, R.id.tv_right_but);
        awaitToast("修改成功");
        assertTrue(revise.isFinishing());
        assertEquals("李四", SharePreUtils.getStringUserInfo(revise, "nick_name"));
        // The server copy is checked by logging in again and reading the returned user, not from
        // local state.
        assertEquals("李四", RetrofitManager.getInstance(5, 1).login(PHONE, PASSWORD).toBlocking().first().getLoginUser().getNickName());
        // Both screens were built before the edit and are still alive, so matching text here means
        // the change reached screens that already existed.
        assertEquals("李四", text(set, R.id.tv_nick_name));
        assertEquals("李四", text(main, R.id.tv_nick_name));
    }

    @Test
    public void anEmptyOrTooFastSaveSendsNothing() {
        signIn(PHONE);
        ActivityReviseNickName revise = Robolectric.buildActivity(ActivityReviseNickName.class, new Intent()).setup().get();
        ((EditText) revise.findViewById(R.id.et_shop_name_content)).setText("   ");
        tap(revise, R.id.tv_right_but);
        awaitToast("请输入昵称~");

        ((EditText) revise.findViewById(R.id.et_shop_name_content)).setText("李四");
        // Only 100 ms after the refused tap, and clicked directly instead of through tap(), so
        // this save falls inside the repeat-click window.
        pass(100);
        revise.findViewById(R.id.tv_right_but).performClick();
        awaitToast("请不要点击太过频繁~");
        assertFalse(revise.isFinishing());
        // A count of zero proves that neither refused save reached the server, and the stored
        // nickname keeps its signed-in value.
        assertEquals(0, backend.calls("mkt/user/updateInfo"));
        assertEquals("张三", SharePreUtils.getStringUserInfo(revise, "nick_name"));
    }
}
