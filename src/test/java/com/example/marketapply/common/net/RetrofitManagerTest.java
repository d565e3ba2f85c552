/*
 * Tests, against the backend that AppTest supplies along with PHONE and PASSWORD, that login
 * checks the password and registration needs the texted code and an unused number.
 */
package com.example.marketapply.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.example.marketapply.model.LoginEntity;
import com.example.marketapply.model.RegisterBean;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;

/** The account rules of the backend as the app's RetrofitManager meets them. */
public class RetrofitManagerTest extends AppTest {

    private final RetrofitManager manager = RetrofitManager.getInstance(5, 1);

    @Test
    public void loginNeedsTheRightPassword() {
        // toBlocking().first() waits for the first response, so each call completes before the
        // next assertion.
        LoginEntity wrong = manager.login(PHONE, "654321").toBlocking().first();
        assertNotEquals(200, wrong.getCode());
        LoginEntity right = manager.login(PHONE, PASSWORD).toBlocking().first();
        assertEquals(200, right.getCode());
        assertEquals(PHONE, right.getLoginUser().getPhonenumber());
    }

    @Test
    public void registerNeedsTheSentCodeAndANewPhone() {
        String phone = "13700137000";
        assertEquals(200, manager.getMessageNum(phone).toBlocking().first().getCode());
        String code = backend.lastCode(phone);
        // A code that differs from the sent one: "111111" when the sent code is "000000",
        // otherwise "000000".
        String unknown = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(200, manager.registerNewUser(unknown, "abcdef", phone).toBlocking().first().getCode());
        RegisterBean registered = manager.registerNewUser(code, "abcdef", phone).toBlocking().first();
        assertEquals(200, registered.getCode());

        // PHONE already logs in above, so registering it again fails even with its fresh code.
        manager.getMessageNum(PHONE).toBlocking().first();
        assertNotEquals(200, manager.registerNewUser(backend.lastCode(PHONE), "abcdef", PHONE).toBlocking().first().getCode());
        // The new account logs in with the password given at registration.
        assertEquals(200, manager.login(phone, "abcdef").toBlocking().first().getCode());
    }
}
