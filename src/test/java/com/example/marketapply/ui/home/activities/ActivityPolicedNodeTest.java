/*
 * Robolectric tests of the patrol record screen. open starts ActivityPolicedNode with an ids extra
 * and waits for two things: one more patrol/details call on the backend, and a bound market name.
 * It then lets 2000 ms pass. The controller field keeps the latest screen's controller, so a test
 * can pause and resume that screen. The first test walks records in different states and checks
 * which sections, buttons and texts each one shows, and what the submission intent carries. The
 * second test checks the confirmation dialog that comes before a dial intent. Every test calls
 * signIn before open.
 */
package com.example.marketapply.ui.home.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J24, J25: one patrol record, and the call to its inspector. */
public class ActivityPolicedNodeTest extends AppTest {

    /**
     * Each open call overwrites this with the controller of the activity it opened. A test needs
     * it for lifecycle steps such as pause and resume.
     */
    private ActivityController<ActivityPolicedNode> controller;

    private ActivityPolicedNode open(int id) {
        // The count is read before the build, so the wait ends on this screen's own request even
        // when earlier screens in the same test have already called patrol/details.
        int before = backend.calls("mkt/system/patrol/details");
        controller = Robolectric.buildActivity(ActivityPolicedNode.class,
                new Intent(context(), ActivityPolicedNode.class).putExtra("ids", id)).setup();
        idleUntil(() -> backend.calls("mkt/system/patrol/details") == before + 1);
        ActivityPolicedNode node = controller.get();
        idleUntil(() -> text(node, R.id.tv_market_name).length() > 0);
        pass(2000); // the loading dialog closes on its timer
        return node;
    }

    private static String text(ActivityPolicedNode node, int id) {
        return ((TextView) node.findViewById(id)).getText().toString();
    }

    /**
     * Returns the raw visibility constant, so assertions compare it with View.VISIBLE or
     * View.GONE.
     */
    private static int shown(ActivityPolicedNode node, int id) {
        return node.findViewById(id).getVisibility();
    }

    @Test
    public void aRecordShowsWhatItsStatusAndDatesCallFor() {
        signIn(PHONE);
        // to rectify, past its deadline
        ActivityPolicedNode node = open(1);
        assertEquals("交办整改详情", text(node, R.id.title_content));
        assertEquals("示例农贸市场", text(node, R.id.tv_market_name));
        assertEquals("消防安全", text(node, R.id.tv_problem_type));
        assertEquals("王巡查", text(node, R.id.tv_xunjian_leader1));
        assertEquals("13700137000", text(node, R.id.tv_xunjian_leader_phone));
        assertEquals("消防通道堆放杂物，需立即清理。", text(node, R.id.tv_problem_descrip));
        // An overdue record waiting to be rectified shows the overdue badge and the submit bar,
        // and hides the rectification result.
        assertEquals(View.VISIBLE, shown(node, R.id.tv_over_time_but));
        assertEquals(View.VISIBLE, shown(node, R.id.ll_submit_but));
        assertEquals(View.GONE, shown(node, R.id.ll_zhenggai_result));

        // a problem photo opens the viewer
        RecyclerView photos = node.findViewById(R.id.recycler);
        // The photo list must be measured and laid out before a view holder exists at position 0.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_detail_img).performClick();
        // The photo tap shows the imageWatcher view inside this activity. No dialog or new
        // activity opens.
        assertEquals(View.VISIBLE, shown(node, R.id.imageWatcher));

        // the submission learns that it is overdue
        node.findViewById(R.id.tv_submit_but).performClick();
        // awaitStarted returns the intent for the submission screen, with the record id in ids and
        // the overdue state in isOverTime.
        Intent submit = awaitStarted(node, ActivityReformSubmit.class);
        assertEquals(1, submit.getIntExtra("ids", 0));
        // The default of 1 makes a missing extra fail, so 0 here was sent explicitly for the
        // overdue record.
        assertEquals(0, submit.getIntExtra("isOverTime", 1));
        // and the record is read again when the screen comes back
        controller.pause().resume();
        // The first open left the count at 1, so reaching 2 proves that the record is requested
        // again on resume.
        idleUntil(() -> backend.calls("mkt/system/patrol/details") == 2);

        // to rectify, in time
        node = open(2);
        // Record 2 is waiting to be rectified but is not overdue, so no overdue badge shows.
        assertEquals(View.GONE, shown(node, R.id.tv_over_time_but));
        // Waits out the double-tap guard before tapping submit on the new screen.
        pass(600);
        node.findViewById(R.id.tv_submit_but).performClick();
        // For the record that is in time the extra is 1, and the default of 0 would catch a
        // missing extra. The screen therefore sends 1 for in time and 0 for overdue.
        assertEquals(1, awaitStarted(node, ActivityReformSubmit.class).getIntExtra("isOverTime", 0));

        // rectified after the deadline: the result, its photo and the reason for the delay
        node = open(6);
        // Record 6 was rectified late. It shows no submit bar, but the result section and the
        // reason for the delay are visible.
        assertEquals(View.GONE, shown(node, R.id.ll_submit_but));
        assertEquals(View.VISIBLE, shown(node, R.id.ll_zhenggai_result));
        assertEquals(View.VISIBLE, shown(node, R.id.ll_over_time_because));
        assertEquals("施工队排期延误。", text(node, R.id.tv_over_time_content));
        assertEquals("已规范布线。", text(node, R.id.tv_reform_description));
        assertEquals("张三", text(node, R.id.tv_market_leader));
        assertEquals("2024-03-15", text(node, R.id.tv_create_reform_time2));
        assertEquals(View.VISIBLE, shown(node, R.id.ll_patrol_img2));

        // rejected: the reason, its date and photo, and the submission again
        node = open(5);
        assertEquals("疏通不彻底，请重新整改。", text(node, R.id.tv_bohui_yuanyin));
        // Only the length is checked, ten characters, the same shape as the date 2024-03-15 above.
        assertEquals(10, text(node, R.id.tv_bohui_time).length());
        assertEquals(View.VISIBLE, shown(node, R.id.ll_about_img));
        // A rejected record can be submitted again. It is not late, so the delay reason stays
        // hidden.
        assertEquals(View.VISIBLE, shown(node, R.id.ll_submit_but));
        assertEquals(View.GONE, shown(node, R.id.ll_over_time_because));
    }

    @Test
    public void thePhoneLabelCallsTheInspectorAfterConfirmation() {
        signIn(PHONE);
        ActivityPolicedNode node = open(1);
        // Tapping the phone number opens a confirmation dialog that quotes the number.
        node.findViewById(R.id.tv_xunjian_leader_phone).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您将拨打电话：13700137000", ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        // Cancelling dismisses the dialog and starts nothing.
        ask.findViewById(R.id.bt_recancel).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(node).peekNextStartedActivity());

        // After the double-tap guard, the second phone label is tapped and this time the
        // confirmation is accepted.
        pass(600);
        node.findViewById(R.id.tv_xunjian_leader1_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_reensure).performClick();
        Intent call = shadowOf(node).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the tel: number filled in and needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700137000", call.getDataString());
    }
}
