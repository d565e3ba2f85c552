/*
 * Exercises the settings screen from a signed-in session: avatar replacement through the
 * permission request, picture picker and object-store upload, the cache size line and its clear
 * action, the entries that start other screens, and logout through its confirm dialog. open()
 * fills the shared set field, which tap() and text() read, so open() must run before either. The
 * logout test also replays a token the server has already ended, and expects the rejection to
 * leave the screen open and the stored profile untouched.
 */
package com.example.marketapply.ui.mine.activities;

import com.example.marketapply.testing.AppTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.ui.login.AgreementDetailActivity;
import com.example.marketapply.ui.login.ReverseSercetActivity;
import com.example.marketapply.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** J44: the settings screen, opened from Mine's ll_set with a plain intent. */
public class ActivitySetTest extends AppTest {

    /**
     * Null until open() runs; each call to open() replaces it with a new screen.
     */
    private ActivitySet set;

    private void open() {
        // An empty intent is used, as the Mine tab opens the screen, and setup() takes it through
        // create, start and resume.
        set = Robolectric.buildActivity(ActivitySet.class, new Intent()).setup().get();
    }

    private void tap(int id) {
        // 600 ms before the click keeps successive taps apart; 10 ms after lets posted work run.
        pass(600);
        set.findViewById(id).performClick();
        pass(10);
    }

    private String text(int id) {
        return ((TextView) set.findViewById(id)).getText().toString();
    }

    /**
     * Returns null for any status other than 200, so a caller can poll until the object exists;
     * the finally block disconnects on every path, including exceptions.
     */
    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void aPickedAvatarIsUploadedAndReachesTheServer() throws Exception {
        withObjectStore();
        signIn(PHONE);
        File picked = picture("avatar.jpg");
        open();
        assertEquals("设置", text(R.id.title_content));
        assertEquals("张三", text(R.id.tv_nick_name));
        assertEquals(PHONE, text(R.id.phone_num));

        tap(R.id.head_image);
        // The head-image tap must have requested permissions with request code 1; the test grants
        // them on the shadow application, then delivers the result itself with every entry set to
        // PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(set).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        shadowOf(set.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        set.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        pickPictures(set, picked);
        awaitToast("修改成功");
        assertTrue(set.isFinishing());

        String avatar = SharePreUtils.getStringUserInfo(set, "user_img");
        // The stored URL must begin with the object-store base from the marketapply.oos system
        // property followed by the picture path prefix; the first argument shows the actual URL if
        // it fails.
        assertTrue(avatar, avatar.startsWith(System.getProperty("marketapply.oos") + "hyimg/Scale/hunStorePic"));
        // A fresh login must return the same URL, so the server received the new avatar and not
        // only local storage.
        assertEquals(avatar, RetrofitManager.getInstance(5, 1).login(PHONE, PASSWORD).toBlocking().first().getLoginUser().getAvatar());
        byte[] expected = Files.readAllBytes(picked.toPath());
        // A one-element array lets the lambda hand the fetched bytes out; idleUntil repeats until
        // fetch returns a body, and a network exception fails the test as an AssertionError.
        byte[][] stored = new byte[1][];
        idleUntil(() -> {
            try {
                return (stored[0] = fetch(avatar)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The uploaded object must match the picked file byte for byte.
        assertArrayEquals(expected, stored[0]);
    }

    @Test
    public void theEntriesOpenTheirScreensAndTheCacheClears() throws Exception {
        signIn(PHONE);
        // A 300 KB file of zeros makes the size line show a non-zero value before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(context().getCacheDir(), "cached.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        open();
        String before = text(R.id.current_local);

        tap(R.id.clear_local);
        awaitToast("已经很干净啦~");
        // After clearing, the cache directory is empty and the size line differs from the value
        // read before.
        assertEquals(0, context().getCacheDir().listFiles().length);
        assertFalse(before.equals(text(R.id.current_local)));

        tap(R.id.rl_rset);
        // Each entry must start its own screen; awaitStarted fails if a different activity was
        // started.
        awaitStarted(set, ReverseSercetActivity.class);
        tap(R.id.rl_nick_name);
        awaitStarted(set, ActivityReviseNickName.class);
        tap(R.id.rl_secret_enter);
        Intent privacy = awaitStarted(set, AgreementDetailActivity.class);
        // The privacy entry passes the policy page address under ADS_DATA_KEY and the page title
        // under "title".
        assertEquals("http://203.0.113.1:8111/gcscfwyszc.html", privacy.getStringExtra(AgreementDetailActivity.ADS_DATA_KEY));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
    }

    @Test
    public void logoutAsksThenEndsTheTokenAndClearsTheProfile() {
        signIn(PHONE);
        String token = SharePreUtils.getConfig(SPKey.TOKEN, context());
        open();

        tap(R.id.bt_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗?", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.bt_recancel).performClick();
        pass(10);
        // Cancel only closes the dialog; no logout request is sent.
        assertFalse(dialog.isShowing());
        assertEquals(0, backend.calls("mkt/logout"));

        tap(R.id.bt_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_reensure).performClick();
        // Confirming starts the main screen, finishes settings, and empties both the stored token
        // and the nickname.
        Intent main = awaitStarted(set, MainActivity.class);
        assertTrue(set.isFinishing());
        assertEquals("", SharePreUtils.getConfig(SPKey.TOKEN, context()));
        assertEquals("", SharePreUtils.getStringUserInfo(context(), "nick_name"));

        // Rebuilt from the intent that was started, the main screen's Mine tab shows the
        // logged-out block.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        home.findViewById(R.id.tv_tab_mine).performClick();
        pass(10);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_login).getVisibility());

        // The old token is ended on the server: logging out with it again shows the server's message.
        SharePreUtils.saveConfig(token, SPKey.TOKEN, context());
        // Restoring the token and nickname locally recreates a signed-in client whose token the
        // server has already ended.
        SharePreUtils.saveStringUserInfo(context(), "nick_name", "张三");
        open();
        tap(R.id.bt_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_reensure).performClick();
        awaitToast("登录已失效，请重新登录");
        // A rejected logout only shows the server's message: the screen stays open and the local
        // profile is kept.
        assertFalse(set.isFinishing());
        assertEquals("张三", SharePreUtils.getStringUserInfo(context(), "nick_name"));
    }
}
