/*
 * Uploads a 20,000-byte file through TYYClient.TianYi into a local object store started for this
 * test, then checks three things. The returned URL must have the expected shape, the progress
 * listener must report completion, and a plain HTTP GET of that URL must return the same bytes.
 * The store is started before and stopped after each test.
 */
package com.example.marketapply.spdatum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazonaws.event.ProgressEvent;
import com.example.marketapply.testing.ObjectStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A picture upload with progress, as the post, question and rectification screens do it, into the local store. */
@RunWith(RobolectricTestRunner.class)
public class TYYClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ObjectStore store;

    @Before
    public void startStore() throws Exception {
        // start also sets marketapply.oos to this store's endpoint, and stop clears it again, so
        // each test uploads to its own fresh store.
        store = ObjectStore.start();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    @Test
    public void uploadCompletesAndThePictureIsServedAtTheReturnedUrl() throws Exception {
        // Filling with (byte)(i * 31) gives byte 1 the value 31 and byte 9 the value 23 (279 −
        // 256). A shifted or truncated copy therefore fails the array comparison, as it would not
        // with an all-zero file.
        byte[] picture = new byte[20_000];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) (i * 31);
        }
        File file = folder.newFile("picture.jpg");
        Files.write(file.toPath(), picture);

        // A copy-on-write list, because the listener may add events from upload threads while the
        // wait loop below reads the list.
        List<Integer> events = new CopyOnWriteArrayList<>();
        // The URL is checked before any wait, and completion is then awaited only through the
        // listener.
        String url = new TYYClient().TianYi(file, event -> events.add(event.getEventCode()));

        // hyimg/Business/hunStorePic<13-digit millis><10 random digits>.jpg on the local store
        assertTrue(url, url.startsWith(store.getEndpoint() + "hyimg/" + TYYClient.Business + "/"));
        assertTrue(url, url.substring(url.lastIndexOf('/') + 1).matches("hunStorePic\\d{23}\\.jpg"));

        // Stopping on the failure code too ends the wait early, so the next assertion reports the
        // events seen instead of timing out after 30 s.
        idleMainLooperUntil(() -> events.contains(ProgressEvent.COMPLETED_EVENT_CODE)
                || events.contains(ProgressEvent.FAILED_EVENT_CODE), 30_000);
        assertTrue("progress events " + events, events.contains(ProgressEvent.COMPLETED_EVENT_CODE));

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertArrayEquals(picture, readAll(connection.getInputStream()));
        connection.disconnect();
    }

    /**
     * Sleeps 10 ms and then idles the main looper, so anything the upload posts to the main thread
     * runs while its worker threads keep going. Throws AssertionError once the deadline has
     * passed.
     */
    private static void idleMainLooperUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Try-with-resources closes the connection's stream. Reads in 8 KiB chunks until read returns
     * −1.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
