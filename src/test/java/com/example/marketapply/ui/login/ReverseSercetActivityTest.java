/*
 * Resets the seeded user's password with an SMS code. A too-short password is rejected locally; an
 * accepted reset closes the screen, after which only the new password logs in on the server.
 */
package com.example.marketapply.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J10: a new password with the SMS code. */
public class ReverseSercetActivityTest extends AppTest {

    @Test
    public void theCodeSetsANewPassword() {
        ReverseSercetActivity reset = Robolectric.buildActivity(ReverseSercetActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.edit_phone_num)).setText(PHONE);
        reset.findViewById(R.id.tv_get_msg_num).performClick();
        idleUntil(() -> backend.calls("mkt/code") == 1);
        ((EditText) reset.findViewById(R.id.edit_message_code)).setText(backend.lastCode(PHONE));
        ((EditText) reset.findViewById(R.id.edit_psw)).setText("12345");
        pass(1100);
        reset.findViewById(R.id.bt_register).performClick();
        awaitToast("密码不能少于6位~");
        assertEquals(0, backend.calls("mkt/user/resetPwd"));

        ((EditText) reset.findViewById(R.id.edit_psw)).setText("654321");
        // The 1100 gap keeps the second click clear of the fast-tap guard.
        pass(1100);
        reset.findViewById(R.id.bt_register).performClick();
        awaitToast("修改成功！");
        assertTrue(reset.isFinishing());
        RetrofitManager manager = RetrofitManager.getInstance(5, 1);
        assertEquals(200, manager.login(PHONE, "654321").toBlocking().first().getCode());
        // Also checks that the old password is refused, so the reset replaced it and did not just
        // add one.
        assertNotEquals(200, manager.login(PHONE, PASSWORD).toBlocking().first().getCode());
    }
}
