/*
 * Drives the registration screen through the SMS-code request and its 60-second countdown, then a
 * successful registration that leads to the profile screen. It also checks a run of missing fields
 * and an already-registered phone. tap spaces every click by 1100, and type only fills fields.
 * backend.lastCode supplies whatever code the server sent to a phone.
 */
package com.example.marketapply.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J08 and J09: the SMS code with its countdown, and registering a new phone with it. */
public class RegisterActivityTest extends AppTest {

    private RegisterActivity register;

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /**
     * The 1100 gap keeps each click clear of the one-second fast-tap guard.
     */
    private void tap(int id) {
        pass(1100);
        register.findViewById(id).performClick();
    }

    @Test
    public void aNewPhoneRegistersWithTheSentCodeAndThenLogsIn() {
        String phone = "13600136000";
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A three-digit number fails the phone check, so no code is requested.
        type(R.id.edit_phone_num, "136");
        tap(R.id.tv_get_msg_num);
        awaitToast("请输入正确的手机号~");
        assertEquals(0, backend.calls("mkt/code"));

        type(R.id.edit_phone_num, phone);
        tap(R.id.tv_get_msg_num);
        // Once a code is requested, the countdown view takes the place of the get-code button.
        idleUntil(() -> register.findViewById(R.id.tv_count_down).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, register.findViewById(R.id.tv_get_msg_num).getVisibility());
        type(R.id.edit_message_code, backend.lastCode(phone));
        type(R.id.edit_psw, "abcdef");
        tap(R.id.iv_st_read);
        tap(R.id.bt_register);
        awaitStarted(register, PerfectInforActivity.class);
        // Logging in directly with the new password and getting code 200 proves the account really
        // exists on the server.
        assertEquals(200, RetrofitManager.getInstance(5, 1).login(phone, "abcdef").toBlocking().first().getCode());

        // the code can be asked again once the 60 s are over
        pass(61_000);
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_get_msg_num).getVisibility());
    }

    @Test
    public void aKnownPhoneOrAMissingFieldRegistersNothing() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(R.id.edit_phone_num, PHONE);
        // The missing-field checks run in this order: code, then password, then agreement. None of
        // them sends mkt/user/save.
        tap(R.id.bt_register);
        awaitToast("请输入验证码~");
        type(R.id.edit_message_code, "123456");
        tap(R.id.bt_register);
        awaitToast("请输入密码~");
        type(R.id.edit_psw, "abcdef");
        tap(R.id.bt_register);
        awaitToast("请勾选用户协议与隐私政策");
        assertEquals(0, backend.calls("mkt/user/save"));

        tap(R.id.iv_st_read);
        tap(R.id.tv_get_msg_num);
        // A known phone can still request a code; it is only refused at the register step.
        idleUntil(() -> backend.calls("mkt/code") == 1);
        type(R.id.edit_message_code, backend.lastCode(PHONE));
        tap(R.id.bt_register);
        awaitToast("该手机号已注册,请直接登录");
        // The refused registration leaves the screen open.
        assertTrue(!register.isFinishing());
    }
}
