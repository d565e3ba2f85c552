/*
 * Robolectric test of the rectification list screen. It has four tabs, and each tab is a fragment
 * holding a RecyclerView of ReformListAdapter rows. tab clicks a tab, finds that tab's fragment by
 * its pager tag, and waits until the list holds the expected number of records. ids and row read
 * record ids and laid-out rows from a list. The test checks the tab titles, the records each tab
 * lists and their order, the overdue badge and the 去整改 button on each row, and the intents that
 * the row and the button start. The screen is destroyed at the end.
 */
package com.example.marketapply.ui.home.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.mine.adapter.ReformListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J23: the assigned rectifications, one tab per status. */
public class ActivityReformListTest extends AppTest {

    /**
     * The test sets this before calling tab, and tab reads the tab strip and fragments from it.
     */
    private ActivityReformList screen;

    /** Selects the tab and waits for its records. */
    private RecyclerView tab(int position, int records) {
        // The tab strip wraps its tab views in a single child container, so the tabs are the
        // children of child 0.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.st_apply_repair_tabs)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        // A short pass lets the pager switch pages and the fragment send its request.
        pass(10);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the
        // fragments it adds, so each tab's page can be found through the fragment manager.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_apply_repair + ":" + position);
        RecyclerView list = page.getView().findViewById(R.id.rv_apply_repair);
        // Waits on the count instead of one fixed pass, because the records arrive a few loop
        // turns after the tap.
        idleUntil(() -> list.getAdapter().getItemCount() == records);
        return list;
    }

    /**
     * Joins the record ids in adapter order with single spaces, so "2 1" means record 2 is listed
     * before record 1.
     */
    private static String ids(RecyclerView list) {
        ReformListAdapter adapter = (ReformListAdapter) list.getAdapter();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.append(adapter.getItem(i).getId()).append(' ');
        return ids.toString().trim();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // The list is laid out 3000 pixels tall so that both rows of a two-record tab get view
        // holders.
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsTheRecordsOfItsStatus() {
        signIn(PHONE);
        ActivityController<ActivityReformList> controller = Robolectric.buildActivity(ActivityReformList.class).setup();
        screen = controller.get();
        assertEquals("交办整改", ((TextView) screen.findViewById(R.id.title_content)).getText().toString());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.st_apply_repair_tabs)).getChildAt(0);
        assertEquals("待整改 已整改 已确认 已驳回", ((TextView) tabs.getChildAt(0)).getText() + " " + ((TextView) tabs.getChildAt(1)).getText()
                + " " + ((TextView) tabs.getChildAt(2)).getText() + " " + ((TextView) tabs.getChildAt(3)).getText());

        RecyclerView todo = tab(0, 2);
        // Record 2 comes first and is the one in time. Record 1 is second and is overdue, as the
        // badge checks below show.
        assertEquals("2 1", ids(todo));
        View onTime = row(todo, 0);
        View overdue = row(todo, 1);
        assertEquals("示例农贸市场", text(overdue, R.id.tv_market_name));
        assertEquals("消防安全", text(overdue, R.id.tv_problem_type));
        assertEquals("消防通道堆放杂物，需立即清理。", text(overdue, R.id.tv_problem_descrip));
        // Only the date's length, ten characters, is checked.
        assertEquals(10, text(overdue, R.id.tv_create_reform_time).length());
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.tv_over_time_but).getVisibility());
        assertEquals(View.GONE, onTime.findViewById(R.id.tv_over_time_but).getVisibility());
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.tv_go_reform).getVisibility());

        // The rectified tab lists 6 and then 3, and hides 去整改. The confirmed tab lists only 4. The
        // rejected tab lists only 5 and shows the button again.
        RecyclerView done = tab(1, 2);
        assertEquals("6 3", ids(done));
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.tv_go_reform).getVisibility());
        assertEquals("4", ids(tab(2, 1)));
        RecyclerView rejected = tab(3, 1);
        assertEquals("5", ids(rejected));
        assertEquals(View.VISIBLE, row(rejected, 0).findViewById(R.id.tv_go_reform).getVisibility());

        // the row opens the record; 去整改 opens the submission, overdue or not
        row(rejected, 0).findViewById(R.id.ll_reform_item).performClick();
        // The row tap opens the record screen with the record's id in the ids extra.
        assertEquals(5, awaitStarted(screen, ActivityPolicedNode.class).getIntExtra("ids", 0));
        // Returns to the first tab and waits for its two records again, so the rows are laid out
        // before they are tapped.
        todo = tab(0, 2);
        row(todo, 1).findViewById(R.id.tv_go_reform).performClick();
        Intent submit = awaitStarted(screen, ActivityReformSubmit.class);
        assertEquals(1, submit.getIntExtra("ids", 0));
        // Overdue record 1 gets isOverTime 0, and the default of 1 would catch a missing extra.
        assertEquals(0, submit.getIntExtra("isOverTime", 1));
        // Waits out the double-tap guard before the second tap.
        pass(600);
        row(todo, 0).findViewById(R.id.tv_go_reform).performClick();
        assertEquals(1, awaitStarted(screen, ActivityReformSubmit.class).getIntExtra("isOverTime", 0));
        controller.destroy(); // its lists listen on the app-wide RxBus
    }
}
