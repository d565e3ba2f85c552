/*
 * Covers the approval-progress screens for the three kinds of application. open() starts a screen
 * with the extras the application list passes (applyId, headName, headPhone) and waits until the
 * adapter holds the expected number of steps and a row is laid out. row() scrolls a step into
 * view, and step() checks that step's title, text colour and detail box. The first test submits a
 * new fund application through RetrofitManager and compares its flow with the seeded upgrade and
 * star records; the second checks that each screen's contact entry asks for confirmation and then
 * dials that screen's office number.
 */
package com.example.marketapply.ui.mine.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J29 and J30: the approval flow of an application, and the phone call to the approving office. */
public class FlowPathApplyTest extends AppTest {

    /**
     * Packed ARGB ints, compared with the step title's current text colour.
     */
    private static final int PASSED = 0xFF2C72C8, REJECTED = 0xFFFF0000, PENDING = 0xFFB4B4B4;

    /** Opens the flow screen as the list of applications does and waits for its steps. */
    private Activity open(Class<? extends Activity> screen, int applyId, int steps) {
        Intent intent = new Intent(context(), screen).putExtra("applyId", applyId)
                .putExtra("headName", "张三").putExtra("headPhone", PHONE);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_new_flow_path_list);
        // Both conditions are needed: the data can arrive before the list has created any child
        // views.
        idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == steps && list.getChildCount() > 0);
        return activity;
    }

    /** The row of a step, scrolled into view. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_new_flow_path_list);
        // View holders exist only for laid-out positions, so the step is scrolled to first;
        // without that, the lookup returns null and the next call throws.
        list.scrollToPosition(position);
        pass(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks a step's title and colour, and what its details say (null: hidden). */
    private static void step(Activity activity, int position, String title, int colour, String details) {
        View row = row(activity, position);
        TextView step = row.findViewById(R.id.tv_step1);
        assertEquals(title, step.getText().toString());
        // The title is used as the failure message so a colour mismatch names its step.
        assertEquals(title, colour, step.getCurrentTextColor());
        View box = row.findViewById(R.id.ll_waite_look);
        // Null details means the box must be GONE, and its text is not read.
        assertEquals(title, details == null ? View.GONE : View.VISIBLE, box.getVisibility());
        if (details != null) {
            assertEquals(details, ((TextView) row.findViewById(R.id.tv_business_info)).getText().toString());
        }
    }

    private static String code(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_look_code)).getText().toString();
    }

    @Test
    public void theStepsShowPassedRejectedAndPending() {
        signIn(PHONE);
        RetrofitManager manager = RetrofitManager.getInstance(5, 1);
        manager.setContext(context());
        // Submits directly with the signed-in session; code 200 is required before the flow is
        // opened.
        assertEquals(200, manager.marketFundApply("示例市场管理有限公司", "示例市场二期", "示例路2号", "李四", "13900139000",
                "新建", "2024-01-01", "6000", "4000", "20", "10", "封闭大棚式", "3", "20000", "土建100万元", "蔬菜", "零售",
                "", "", "", "", "", "", 1, 2, SharePreUtils.getIntUserInfo(context(), "user_id"), 0).toBlocking().first().getCode());
        // Takes the id of the first row that the list call returns as the new submission.
        int submitted = manager.getApplyList(1, 10, 1).toBlocking().first().getRows().get(0).getId();

        // A new application: its first step passed, the other three pending.
        Activity fund = open(ActivityFundFlowPathApply.class, submitted, 4);
        assertEquals("申报进度", ((TextView) fund.findViewById(R.id.title_content)).getText().toString());
        assertEquals(true, code(fund).startsWith("申报单号：SB"));
        step(fund, 0, "项目方提出申请", PASSED, "项目名称：示例市场二期");
        step(fund, 1, "辖区市场管理部门初审", PENDING, null);
        step(fund, 2, "市场发展局会同有关部门综合验收", PENDING, null);

        // The seeded upgrade application passed its first review; the head comes from its details.
        Activity upgrade = open(ActivityNewFlowPathApply.class, 1, 5);
        assertEquals("申报单号：SB202405010001", code(upgrade));
        step(upgrade, 0, "项目方提出申请", PASSED, "项目名称：示例农贸市场");
        assertEquals("市场负责人：张三 13800138000", ((TextView) row(upgrade, 0).findViewById(R.id.tv_scale_apply_num)).getText().toString());
        step(upgrade, 1, "辖区市场管理部门初审  通过", PASSED, "辖区市场管理部门初审结果：通过");
        step(upgrade, 2, "市场发展局会同有关部门审核", PENDING, null);

        // The seeded star application was refused at its second step.
        Activity star = open(ActivityStarFlowPathApply.class, 3, 8);
        assertEquals("申报单号：SB202403010003", code(star));
        // A refused step is shown in the rejected colour with the refusal reason in its details.
        step(star, 1, "区级市场管理部门审核  拒绝", REJECTED, "拒绝原因：申请报告缺少盖章，请补充后重新申请。");
        step(star, 2, "区级市场管理部门日常性考核", PENDING, null);
    }

    @Test
    public void contactUsAsksThenDialsTheOffice() throws Exception {
        signIn(PHONE);
        // Each row gives the screen class, the seeded apply id, its step count and the number its
        // dialog must show.
        Object[][] screens = {{ActivityNewFlowPathApply.class, 1, 5, "000-00000000"},
                {ActivityFundFlowPathApply.class, 2, 4, "000-55501234"}, {ActivityStarFlowPathApply.class, 3, 8, "0000-12345678"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) screen[0], (Integer) screen[1], (Integer) screen[2]);
            // Pauses before the click and after the dialog so that consecutive contact taps stay
            // apart.
            pass(600);
            activity.findViewById(R.id.ll_contact_us).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("您将拨打电话：" + screen[3], ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
            dialog.findViewById(R.id.bt_reensure).performClick();
            // The shadow records the started intent; ACTION_DIAL with a tel: URI opens the dialer
            // with the number instead of placing a call.
            Intent call = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:" + screen[3], call.getData().toString());
            // Confirming also dismisses the dialog.
            assertEquals(false, dialog.isShowing());
            pass(600);
        }
    }
}
