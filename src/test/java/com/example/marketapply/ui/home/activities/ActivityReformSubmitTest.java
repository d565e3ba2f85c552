/*
 * Robolectric tests of the rectification submission screen, which open starts with a record id and
 * an isOverTime flag, 0 for an overdue record. send waits out the double-tap guard and taps the
 * send button. addPhotos lays out the photo grid, taps its last cell, and feeds picture files
 * through pickPictures. record reads the stored record back from the backend through a blocking
 * RetrofitManager call. The tests cover three things: the order of the form's checks and the
 * confirmation dialog; a submission with photos that also makes an open list screen reload; and an
 * upload to a closed port, which leaves the record untouched.
 */
package com.example.marketapply.ui.home.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.PatrolDetailBean;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

/** J26: submit a rectification. */
public class ActivityReformSubmitTest extends AppTest {

    /**
     * The backend counts calls to this endpoint, which proves when a submission that was stopped
     * sent nothing.
     */
    private static final String UPDATE = "mkt/system/patrol/update";

    /**
     * isOverTime 0 shows the overdue reason field and 1 hides it, as the first two tests check.
     */
    private ActivityReformSubmit open(int id, int isOverTime) {
        return Robolectric.buildActivity(ActivityReformSubmit.class, new Intent(context(), ActivityReformSubmit.class)
                .putExtra("ids", id).putExtra("isOverTime", isOverTime)).setup().get();
    }

    private static void type(ActivityReformSubmit submit, int id, String text) {
        ((EditText) submit.findViewById(id)).setText(text);
    }

    private static void send(ActivityReformSubmit submit) {
        // Waiting 600 ms first keeps repeated sends in one test from being dropped by the
        // double-tap guard. The 10 ms after lets the toast or dialog appear.
        pass(600);
        submit.findViewById(R.id.tv_send_trends).performClick();
        pass(10);
    }

    /** Taps the "+" cell of the photo grid and picks the pictures. */
    private static void addPhotos(ActivityReformSubmit submit, String... names) throws Exception {
        // The grid is laid out first so that holders exist. Its last adapter position is the "+"
        // cell, which is why two picked photos bring the count to three.
        RecyclerView grid = submit.findViewById(R.id.recycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) files[i] = picture(names[i]);
        pickPictures(submit, files);
    }

    private static PatrolDetailBean.DataBean record(int id) {
        // toBlocking().first() waits on the test thread for the first response, so the check reads
        // what the backend stored rather than what the screen shows.
        return RetrofitManager.getInstance(5, 1).getPatrolDetails(id).toBlocking().first().getData();
    }

    @Test
    public void anOverdueRecordNeedsItsReasonAndEveryCheckSendsNothing() {
        signIn(PHONE);
        ActivityReformSubmit submit = open(1, 0);
        assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_over_time_content).getVisibility());

        // A send with nothing typed reports the missing overdue reason first, so that check runs
        // before the check for the result description.
        send(submit);
        awaitToast("请填写逾期整改原因");
        type(submit, R.id.et_trends_title, "材料到货延迟");
        send(submit);
        awaitToast("请填写整改结果进行描述");
        // Neither failed check opened a dialog. This test has shown none yet, so the latest dialog
        // is null.
        assertEquals(null, ShadowDialog.getLatestDialog());

        type(submit, R.id.et_trends_content, "已清理消防通道");
        send(submit);
        // With both texts filled in, send opens the confirmation dialog. Cancelling it sends no
        // update.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(0, backend.calls(UPDATE));

        // confirmed without photos, the form goes straight to the server
        send(submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ensure).performClick();
        awaitToast("提交成功！");
        // The success toast comes together with the screen finishing.
        assertTrue(submit.isFinishing());
        PatrolDetailBean.DataBean record = record(1);
        // Record 2 reads status 2 while it is waiting to be rectified, as the failed-upload test
        // shows. A successful submission stores 1.
        assertEquals(1, record.getPatrolStatus());
        assertEquals("材料到货延迟", record.getOverdueContent());
        assertEquals("已清理消防通道", record.getRectifyContent());
        // With no photos, the stored image field is an empty string, not null.
        assertEquals("", record.getRectifyImageSmall());
    }

    @Test
    public void aSubmissionWithPhotosRectifiesTheRecordAndRefreshesTheList() throws Exception {
        withObjectStore();
        signIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The list screen opens first and its first tab is waited on, so the test can watch the
        // tab reload after the submission without reopening the screen.
        ActivityController<ActivityReformList> controller = Robolectric.buildActivity(ActivityReformList.class).setup();
        Fragment todo = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_apply_repair + ":0");
        RecyclerView rows = todo.getView().findViewById(R.id.rv_apply_repair);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);

        // Record 2 is not overdue, so the reason field is hidden and only the result description
        // is required.
        ActivityReformSubmit submit = open(2, 1);
        assertEquals(View.GONE, submit.findViewById(R.id.ll_over_time_content).getVisibility());
        addPhotos(submit, "stall1.jpg", "stall2.jpg");
        // Two photos plus the "+" cell.
        assertEquals(3, ((RecyclerView) submit.findViewById(R.id.recycler)).getAdapter().getItemCount());
        type(submit, R.id.et_trends_content, "摊位已全部清洁");
        send(submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ensure).performClick();
        awaitToast("提交成功！");
        assertTrue(submit.isFinishing());

        PatrolDetailBean.DataBean record = record(2);
        assertEquals(1, record.getPatrolStatus());
        assertEquals("", record.getOverdueContent());
        assertEquals("摊位已全部清洁", record.getRectifyContent());
        // The small images are stored comma-separated. Each URL must sit under hyimg/Business/ and
        // answer with HTTP 200, which proves that the file was uploaded.
        String[] photos = record.getRectifyImageSmall().split(",");
        assertEquals(2, photos.length);
        for (String photo : photos) {
            assertTrue(photo, photo.contains("hyimg/Business/"));
            assertEquals(200, status(photo));
        }
        // the list of records to rectify reloads itself and keeps only the other one
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        controller.destroy(); // its lists listen on the app-wide RxBus
    }

    @Test
    public void aFailedUploadSendsNothing() throws Exception {
        signIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Keeps the object-store address, so the finally block can restore it, or clear it if it
        // was unset.
        String store = System.getProperty("marketapply.oos");
        int closed;
        // Binding port 0 takes a free port from the system. Once the socket is closed, connections
        // to that port are refused, so the upload fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("marketapply.oos", "http://127.0.0.1:" + closed + "/");
        try {
            ActivityReformSubmit submit = open(2, 1);
            addPhotos(submit, "stall.jpg");
            type(submit, R.id.et_trends_content, "摊位已全部清洁");
            send(submit);
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_ensure).performClick();
            awaitToast("图片上传失败");
            // The 1000 ms gives a late update call time to happen. Even so, the endpoint was never
            // called and record 2 keeps status 2.
            pass(1000);
            assertEquals(0, backend.calls(UPDATE));
            assertEquals(2, record(2).getPatrolStatus());
        } finally {
            if (store == null) System.clearProperty("marketapply.oos");
            else System.setProperty("marketapply.oos", store);
        }
    }

    /**
     * Returns the HTTP status of a request to the URL, and disconnects even when reading the code
     * throws.
     */
    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
