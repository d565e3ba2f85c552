/*
 * Robolectric tests of the notice detail screen. open signs the user in, starts
 * ActivityNoticeDetail with a noticeId extra, and waits until the title has text, which means the
 * backend's notice has been bound. The text and row helpers read views from the screen, and row
 * lays a RecyclerView out first so that its view holders exist. One test checks a notice's texts,
 * picture count, attachment rows and full-screen picture dialog, then checks that a notice with no
 * attachments hides that section. The other follows an attachment tap through the storage
 * permission request, its refusal and its grant, into FileDisplayActivity.
 */
package com.example.marketapply.ui.home.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20, J21: read a notice, open its attachments. */
public class ActivityNoticeDetailTest extends AppTest {

    /**
     * signIn comes before the build because setup already sends the notice request. Waiting for a
     * non-empty title lets callers read every field as soon as this returns.
     */
    private ActivityNoticeDetail open(int noticeId) {
        signIn(PHONE);
        ActivityNoticeDetail detail = Robolectric.buildActivity(ActivityNoticeDetail.class,
                new Intent(context(), ActivityNoticeDetail.class).putExtra("noticeId", noticeId)).setup().get();
        idleUntil(() -> text(detail, R.id.tv_notice_title).length() > 0);
        return detail;
    }

    /**
     * Works under any root, such as a RecyclerView row or another activity's decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(ActivityNoticeDetail detail, int id) {
        return text(detail.getWindow().getDecorView(), id);
    }

    /**
     * A RecyclerView that has never been laid out holds no children, so
     * findViewHolderForAdapterPosition would return null. Measuring and laying the list out in a
     * 1000 by 2000 box binds its rows first. A position whose row falls outside that box still has
     * no holder.
     */
    private static View row(ActivityNoticeDetail detail, int recycler, int position) {
        RecyclerView list = detail.findViewById(recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aNoticeShowsItsTextPicturesAndAttachments() {
        // Notice 11 has two pictures and two attachments. Its attachment row 0 is the pdf and row
        // 1 shows a size of 1KB.
        ActivityNoticeDetail detail = open(11);
        assertEquals("公告详情", text(detail, R.id.title_content));
        assertEquals("关于农贸市场提升改造申报的公告", text(detail, R.id.tv_notice_title));
        assertTrue(text(detail, R.id.tv_notice_content).startsWith("各市场管理方"));
        assertEquals("2024-04-23 09:00:00", text(detail, R.id.tv_add_time));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_fu_jian).getVisibility());
        assertEquals("申报指南.pdf", text(row(detail, R.id.recycler2, 0), R.id.tv_file_name));
        assertEquals("1KB", text(row(detail, R.id.recycler2, 1), R.id.tv_file_size));

        // a picture opens full screen; a tap closes it
        row(detail, R.id.recycler, 1).findViewById(R.id.iv_detail_img).performClick();
        // The tap on the second picture makes the full-screen viewer the most recently shown
        // dialog.
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        // A tap on the image inside the dialog dismisses it.
        full.findViewById(R.id.iv_img).performClick();
        assertFalse(full.isShowing());

        // a notice without attachments hides their section
        ActivityNoticeDetail plain = open(1);
        // Notice 1 has no attachments, so ll_fu_jian is GONE, and its picture list is empty.
        assertEquals(View.GONE, plain.findViewById(R.id.ll_fu_jian).getVisibility());
        assertEquals(0, ((RecyclerView) plain.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void anAttachmentOpensOnceStorageIsAllowed() {
        // Notice 10 has the pdf attachment at row 0 and the txt one at row 1, as the URLs checked
        // below show.
        ActivityNoticeDetail detail = open(10);
        View pdf = row(detail, R.id.recycler2, 0).findViewById(R.id.ll_down_load);

        // no storage permission: it is asked for; a refusal only tells
        pdf.performClick();
        // Without the permission, the tap requests WRITE_EXTERNAL_STORAGE instead of opening the
        // file, and Robolectric records that request on the shadow activity.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // The test answers the request itself with request code 1, as the framework would, here
        // with a denial.
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // a plain Toast (awaitToast expects ToastUitl's custom one)
        idleUntil(() -> ShadowToast.showedToast("你拒绝了权限申请，可能无法下载文件到本地哟！"));
        // Robolectric records the permission request as a started activity with the
        // REQUEST_PERMISSIONS action. Removing that entry and then finding the queue empty proves
        // that the denial started no viewer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());

        // granted: the attachment opens in the viewer
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Answering the same request with a grant starts FileDisplayActivity. awaitStarted returns
        // that intent, and the viewer is then built from it.
        Intent open = awaitStarted(detail, FileDisplayActivity.class);
        // The viewer built from that intent shows the file name as its title and loads the file's
        // backend URL in its WebView.
        FileDisplayActivity viewer = Robolectric.buildActivity(FileDisplayActivity.class, open).setup().get();
        assertEquals("申报指南.pdf", text(viewer.getWindow().getDecorView(), R.id.title_content));
        assertEquals(backend.baseUrl() + "files/guide.pdf",
                shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());

        // once allowed, a tap on the other attachment opens it directly
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Waits 600 ms so the double-tap guard does not drop the next tap.
        pass(600);
        // The permission is now granted on the application, so this tap skips the request and
        // starts the viewer with its url extra at once.
        row(detail, R.id.recycler2, 1).findViewById(R.id.ll_down_load).performClick();
        assertEquals(backend.baseUrl() + "files/guide.txt", awaitStarted(detail, FileDisplayActivity.class).getStringExtra("url"));
    }
}
