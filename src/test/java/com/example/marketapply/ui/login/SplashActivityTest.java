/*
 * Covers the launcher's consent flow. Agreeing stores "1" under is_st_read3 and opens the main
 * screen; a second launch then skips the dialog. Declining twice closes the launcher, starts
 * nothing and stores "0".
 */
package com.example.marketapply.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J01: the launcher asks once for consent, then opens the main screen. */
public class SplashActivityTest extends AppTest {

    @Test
    public void agreeingIsAskedOnceAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A device id is already stored when the launcher is set up, before any consent.
        assertFalse(SharePreUtils.getDeviceId(SPKey.DeviceID, splash).isEmpty());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.bt_ensure).performClick();
        // Advances the clock so the delayed start of the main screen can happen.
        pass(400);
        awaitStarted(splash, MainActivity.class);
        assertEquals("1", SharePreUtils.getStRead("is_st_read3", splash));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(400);
        awaitStarted(again, MainActivity.class);
        // Still one dialog in total, so the second launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void decliningTwiceClosesWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first decline does not close the app; it brings up a second dialog whose cancel
        // button has a different id.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.findViewById(R.id.cancel).performClick();
        pass(400);
        assertTrue(splash.isFinishing());
        // Nothing was started after the second decline.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("0", SharePreUtils.getStRead("is_st_read3", splash));
    }
}
