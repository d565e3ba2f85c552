/*
 * Covers the profile screen shown after registering. One test enforces the name rule, uploads a
 * picked avatar, submits, and verifies the result in preferences, on the server, and at the
 * avatar's URL. The other test skips the screen without any update request. The status helper
 * turns a URL into its HTTP response code so that the upload can be polled.
 */
package com.example.marketapply.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.UserDetailsBean;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

/** J11: complete the profile after registering, or skip it. */
public class PerfectInforActivityTest extends AppTest {

    @Test
    public void aNameAndAnUploadedAvatarReachTheServer() throws Exception {
        // Called before anything else in this test, ahead of the avatar upload.
        withObjectStore();
        signIn("13900139000");
        // Storage and camera permissions are granted before the screen opens, so picking a picture
        // is not stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PerfectInforActivity perfect = Robolectric.buildActivity(PerfectInforActivity.class).setup().get();
        // Submitting with no name only toasts and sends no update.
        perfect.findViewById(R.id.bt_submit).performClick();
        awaitToast("请输入姓名");
        assertEquals(0, backend.calls("mkt/user/updateInfo"));

        pass(600);
        perfect.findViewById(R.id.ll_user_head_img).performClick();
        pickPictures(perfect, picture("head.jpg"));
        ((EditText) perfect.findViewById(R.id.edit_nick_name)).setText("王五");
        pass(600);
        perfect.findViewById(R.id.bt_submit).performClick();
        awaitStarted(perfect, MainActivity.class);

        String avatar = SharePreUtils.getStringUserInfo(perfect, "user_img");
        assertEquals("王五", SharePreUtils.getStringUserInfo(perfect, "nick_name"));
        // Reads the profile back from the server and blocks on the first emission, so the checks
        // cover server state and not just local preferences.
        UserDetailsBean.DataBean user = RetrofitManager.getInstance(5, 1).getUserDetails().toBlocking().first().getData();
        assertEquals("王五", user.getNickName());
        assertEquals(avatar, user.getAvatar());
        // The URL is passed as the failure message so a mismatch shows the actual value.
        assertTrue(avatar, avatar.contains("hyimg/Scale/"));
        // Keeps polling until the uploaded avatar answers 200, since status reports failures as -1
        // instead of throwing.
        idleUntil(() -> status(avatar) == 200);
    }

    @Test
    public void skippingOpensMainWithoutTheServer() {
        signIn("13900139000");
        PerfectInforActivity perfect = Robolectric.buildActivity(PerfectInforActivity.class).setup().get();
        perfect.findViewById(R.id.tv_right_but).performClick();
        awaitStarted(perfect, MainActivity.class);
        assertEquals(0, backend.calls("mkt/user/updateInfo"));
    }

    /**
     * Opens a connection and reads the response code, which sends the request. Any IOException,
     * such as a refused connection, becomes -1.
     */
    private static int status(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return connection.getResponseCode();
            } finally {
                // Disconnecting in finally releases the connection whether or not a code was read.
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            return -1;
        }
    }
}
