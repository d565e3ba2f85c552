package com.example.marketapply.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.LoginEntity;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.commonutils.SycClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * What the app's tests share: the backend stand-in in-process and the object store (S3Proxy) as a
 * process, each started once a run, the settings pointing the app at them, the backend back to its
 * seed before each test, and the waiting on the main looper that ../shared/BUILD.md describes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seeded market-certified user. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    /** Started before any test touches the app, which keeps its first host. */
    protected static final BackendServer backend = BackendServer.start(0);
    private static ObjectStore objectStore;

    static {
        System.setProperty("marketapply.host", backend.baseUrl());
    }

    @Before
    public void pointAtStandIns() throws ReflectiveOperationException {
        // the tap guards keep the last tap in statics, and each test's fake clock starts anew;
        // ButterKnife re-enables its clicks by a post that a test's end may drop
        setStatic(NoDoubleClickUtils.class, "lastClickTime", -1L);
        setStatic(SycClickUtils.class, "lastClickTime", -1L);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // screens of earlier tests that were never destroyed still listen on the bus
        setStatic(RxBus.class, "instance", null);
        backend.reset();
        System.setProperty("marketapply.host", backend.baseUrl());
        // the shared client reads token and device id through the context it was last given
        RetrofitManager.getInstance(5, 1).setContext(context());
        if (objectStore != null) {
            System.setProperty(ObjectStore.PROPERTY, objectStore.getEndpoint());
        }
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Starts the object store once for the run (uploads need it). */
    protected static void withObjectStore() throws Exception {
        if (objectStore == null) {
            objectStore = ObjectStore.start();
            Runtime.getRuntime().addShutdownHook(new Thread(objectStore::stop));
        }
        System.setProperty(ObjectStore.PROPERTY, objectStore.getEndpoint());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until done holds, while the network and upload threads work. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the fake clock pass, e.g. past the double-tap guards and delayed posts. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the toast with this text shows (ToastUitl shows utilcode's custom toast). */
    public static void awaitToast(String text) {
        idleUntil(() -> ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()
                .stream().anyMatch(toast -> toast.getView() != null
                        && text.equals(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString())));
    }

    /** Waits for the next activity the given one starts, and checks its class. */
    public static Intent awaitStarted(Activity from, Class<? extends Activity> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Answers the picture picker that the activity opened last with these files, as the system picker
     * would (one picture as data, several as clip data).
     */
    public static void pickPictures(Activity activity, File... files) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            result.setClipData(clip);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** A small JPEG to pick. */
    public static File picture(String name) throws IOException {
        File file = new File(context().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2C72C8);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Logs in through the backend and keeps what the screens read, as LoginActivity does. */
    public static void signIn(String phone) {
        Context context = context();
        LoginEntity entity = RetrofitManager.getInstance(5, 1).login(phone, PASSWORD).toBlocking().first();
        assertEquals(200, entity.getCode());
        LoginEntity.LoginUserBean user = entity.getLoginUser();
        SharePreUtils.saveConfig(entity.getToken(), SPKey.TOKEN, context);
        SharePreUtils.saveIntUserInfo(context, "user_id", user.getUserId());
        SharePreUtils.saveStringUserInfo(context, "user_name", user.getUserName());
        SharePreUtils.saveStringUserInfo(context, "market_id", user.getMarketId() == 0 ? "" : user.getMarketId() + "");
        SharePreUtils.saveStringUserInfo(context, "market_name", user.getMarketName());
        SharePreUtils.saveStringUserInfo(context, "nick_name", user.getNickName());
        SharePreUtils.saveStringUserInfo(context, "user_mobile", user.getPhonenumber());
        SharePreUtils.saveStringUserInfo(context, "user_img", user.getAvatar());
    }
}
