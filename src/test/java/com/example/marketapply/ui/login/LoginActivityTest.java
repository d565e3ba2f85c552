/*
 * Exercises the login screen's checks in their fixed order and shows that a failed check never
 * reaches mkt/login. A second test ticks the agreement, fails once on a wrong password, then signs
 * in and checks what gets stored. Every click is preceded by pass(1100) so it falls outside the
 * one-second fast-tap guard; only the deliberate 600 gap trips that guard.
 */
package com.example.marketapply.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J07: log in with phone and password; the phone-number rule and the fast-tap guard it rests on. */
public class LoginActivityTest extends AppTest {

    private LoginActivity login;

    /**
     * Fills both fields and presses login. Callers must advance the clock first, or the tap is
     * refused as too frequent.
     */
    private void tapLogin(String phone, String password) {
        ((EditText) login.findViewById(R.id.edit_phonenum)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_psw)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void eachCheckShowsItsMessageAndSendsNothing() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds a phone, a password and the expected toast, in the order the checks run.
        // A 10-digit number and an 11-digit number starting with 12 are both rejected. The
        // agreement is never ticked here, so even valid credentials stop at the last check.
        String[][] cases = {
                {"", PASSWORD, "请输入账号~"},
                {"1380013800", PASSWORD, "请输入正确的账号~"},
                {"12800138000", PASSWORD, "请输入正确的账号~"},
                {PHONE, "", "请输入密码~"},
                {PHONE, "12345", "密码不能少于6位~"},
                {PHONE, PASSWORD, "请勾选用户协议与隐私政策"},
        };
        for (String[] c : cases) {
            pass(1100);
            tapLogin(c[0], c[1]);
            awaitToast(c[2]);
        }
        // a second tap within a second is refused before any check
        pass(600);
        login.findViewById(R.id.bt_login).performClick();
        awaitToast("请不要点击太过频繁~");
        // No row, not even the valid credentials, produced a login request.
        assertEquals(0, backend.calls("mkt/login"));
    }

    @Test
    public void aWrongPasswordStaysAndAGoodOneStoresTheProfileAndOpensMain() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticking the agreement first lets the checks pass through to the server.
        login.findViewById(R.id.iv_st_read).performClick();
        pass(1100);
        tapLogin(PHONE, "654321");
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // A rejected login leaves the token empty.
        assertEquals("", SharePreUtils.getConfig(SPKey.TOKEN, login));

        pass(1100);
        tapLogin(PHONE, PASSWORD);
        awaitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(SharePreUtils.getConfig(SPKey.TOKEN, login).isEmpty());
        // Market id "3" and the mobile number come from the seeded profile that the server returns
        // for PHONE.
        assertEquals("3", SharePreUtils.getStringUserInfo(login, "market_id"));
        assertEquals(PHONE, SharePreUtils.getStringUserInfo(login, "user_mobile"));
        // the agreement tick is remembered for the next time
        assertEquals("1", SharePreUtils.getStRead("is_st_read", login));
    }
}
