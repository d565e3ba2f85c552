/*
 * Checks that SharePreUtils keeps the read flag and the user info in separate preference files.
 * The flag reads "0" before it is saved and the same key in the user-info file reads "". A value
 * saved through saveConfig is read back through getStringUserInfo, and clearing the user-info file
 * empties it while the flag stays "1".
 */
package com.example.marketapply.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored flags that the consent and login screens read. */
@RunWith(RobolectricTestRunner.class)
public class SharePreUtilsTest {

    @Test
    public void flagsReadBackOnlyFromTheirOwnFile() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0", SharePreUtils.getStRead("stRead", context));
        SharePreUtils.saveStRead("1", "stRead", context);
        assertEquals("1", SharePreUtils.getStRead("stRead", context));
        // the same key in the user-info file is another value
        assertEquals("", SharePreUtils.getStringUserInfo(context, "stRead"));
        SharePreUtils.saveConfig("t", "token", context);
        assertEquals("t", SharePreUtils.getStringUserInfo(context, "token"));
        SharePreUtils.clearSharefs(SharePreUtils.USERINFO_NAME, context);
        assertEquals("", SharePreUtils.getConfig("token", context));
        assertEquals("1", SharePreUtils.getStRead("stRead", context));
    }
}
