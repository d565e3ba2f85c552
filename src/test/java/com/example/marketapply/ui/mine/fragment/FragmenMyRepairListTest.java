/*
 * Tests the application list screen, where a ViewPager holds one FragmenMyRepairList per status
 * tab and opens on the tab named by the "tabNum" extra. submitFund() posts a fund application
 * straight through RetrofitManager so the waiting tab has a row. fragment() finds a page by the
 * tag the support FragmentPagerAdapter gives it, and tab() waits until that page's adapter holds
 * data. The first test checks where the new row lands and that its two buttons start the detail
 * and flow screens; the second checks that the empty placeholder gives way after a manual refresh.
 */
package com.example.marketapply.ui.mine.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.MyApplyItemBean;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.home.activities.ActivityMyApply;
import com.example.marketapply.ui.mine.activities.ActivityFundApplyItemDetail;
import com.example.marketapply.ui.mine.activities.ActivityFundFlowPathApply;
import com.example.marketapply.ui.mine.adapter.MyApplyListAdapter;
import com.example.marketapply.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J27: my applications, one tab a status, as Mine's entries open them. */
public class FragmenMyRepairListTest extends AppTest {

    private ActivityMyApply open(int tabNum) {
        // tabNum picks the tab shown first; the pager also builds the pages next to it.
        Intent intent = new Intent(context(), ActivityMyApply.class).putExtra("tabNum", tabNum);
        return Robolectric.buildActivity(ActivityMyApply.class, intent).setup().get();
    }

    private static void submitFund() {
        RetrofitManager manager = RetrofitManager.getInstance(5, 1);
        // The client needs a context before the request is made.
        manager.setContext(context());
        // Any code other than 200 fails the test before the list is opened.
        assertEquals(200, manager.marketFundApply("示例市场管理有限公司", "示例市场二期", "示例路2号",
                "李四", "13900139000", "新建", "2024-01-01", "6000", "4000", "20", "10", "封闭大棚式", "3", "20000",
                "土建100万元", "蔬菜", "零售", "", "", "", "", "", "", 1, 2,
                SharePreUtils.getIntUserInfo(context(), "user_id"), 0).toBlocking().first().getCode());
    }

    private static FragmenMyRepairList fragment(ActivityMyApply activity, int position) {
        // The pager tag has the form "android:switcher:<pager id>:<position>", so position 1 ends
        // in ":1".
        String tag = "android:switcher:" + R.id.viewpager_apply_repair + ":" + position;
        // A tag is found only for pages the pager has built, meaning the shown tab and its
        // neighbours.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (FragmenMyRepairList) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list of a tab once its page has loaded (the pager builds the shown tab and its neighbours). */
    private MyApplyListAdapter tab(ActivityMyApply activity, int position) {
        FragmenMyRepairList list = fragment(activity, position);
        // rvApplyRepair stays null until the page's view exists; waiting for data means tab()
        // never succeeds on an empty tab, so the empty-state test uses fragment() instead.
        idleUntil(() -> list.rvApplyRepair != null && list.rvApplyRepair.getAdapter() != null
                && ((MyApplyListAdapter) list.rvApplyRepair.getAdapter()).getData().size() > 0);
        return (MyApplyListAdapter) list.rvApplyRepair.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aSubmittedApplicationShowsUnderItsStatusAndOpensItsDetailAndFlow() {
        signIn(PHONE);
        submitFund();

        // Tab 1 is the waiting status, where only the new submission has status 1.
        ActivityMyApply activity = open(1);
        MyApplyListAdapter waiting = tab(activity, 1);
        assertEquals(1, waiting.getData().size());
        MyApplyItemBean.RowsBean submitted = waiting.getItem(0);
        assertEquals("示例市场二期", submitted.getProjectName());
        assertEquals(1, submitted.getApplyStatus());
        // The neighbouring tabs: every application, and the one under review.
        assertEquals(4, tab(activity, 0).getData().size());
        MyApplyListAdapter reviewing = tab(activity, 2);
        assertEquals(1, reviewing.getData().size());
        assertEquals(2, reviewing.getItem(0).getApplyStatus());

        FragmenMyRepairList list = fragment(activity, 1);
        // The adapter can hold data before any row is laid out, so the test waits for a child
        // view.
        idleUntil(() -> list.rvApplyRepair.getChildCount() > 0);
        View row = list.rvApplyRepair.getChildAt(0);
        assertEquals("奖补资金申请", text(row, R.id.tv_apply_title));
        assertEquals("李四 13900139000", text(row, R.id.tv_legal_info));
        assertEquals("示例路2号", text(row, R.id.tv_projectAddr));

        row.findViewById(R.id.tv_apply_detail).performClick();
        // The detail button must pass the row's application id under "applyId".
        assertEquals(submitted.getId(), awaitStarted(activity, ActivityFundApplyItemDetail.class).getIntExtra("applyId", 0));
        // Keeps the second click apart from the first.
        pass(600);
        row.findViewById(R.id.tv_look_progress).performClick();
        Intent flow = awaitStarted(activity, ActivityFundFlowPathApply.class);
        assertEquals(submitted.getId(), flow.getIntExtra("applyId", 0));
        // The head's name and phone come from the row's submitted values, not from the session.
        assertEquals("李四", flow.getStringExtra("headName"));
        assertEquals("13900139000", flow.getStringExtra("headPhone"));
    }

    @Test
    public void anEmptyStatusShowsThePlaceholderUntilARefreshFindsAnApplication() {
        signIn(PHONE);
        ActivityMyApply activity = open(1);
        FragmenMyRepairList waiting = fragment(activity, 1);
        // glEmptyContent is null until the page's view is bound; it becomes visible when the
        // status has no applications.
        idleUntil(() -> waiting.glEmptyContent != null && waiting.glEmptyContent.getVisibility() == View.VISIBLE);
        assertEquals("暂无相关记录~", waiting.emptyText.getText().toString());

        submitFund();
        // refresh() is called directly rather than through a pull gesture, and reloads the page
        // after the new submission.
        waiting.refresh();
        // The placeholder hides once the reloaded list holds a row.
        idleUntil(() -> waiting.glEmptyContent.getVisibility() == View.GONE);
        assertEquals(1, ((MyApplyListAdapter) waiting.rvApplyRepair.getAdapter()).getData().size());
    }
}
