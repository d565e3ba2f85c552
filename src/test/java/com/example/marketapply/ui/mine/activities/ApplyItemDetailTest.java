/*
 * Checks the three read-only detail screens of submitted applications against seeded records 1 to
 * 3. check() opens a screen with the "applyId" extra and waits until the unit field shows the
 * seeded unit name, the sign that the details have been bound. It then compares each listed field
 * by id and the number of items in each picture list. Each field table pairs a view id with the
 * expected text, and the picture counts map in order onto recycler1 to recycler6.
 */
package com.example.marketapply.ui.mine.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J28: the details of a submitted application, in its three variants. */
public class ApplyItemDetailTest extends AppTest {

    /**
     * Seeded values shared by all three records; each screen shows some of them under different
     * field ids.
     */
    private static final String UNIT = "示例市场管理有限公司", PROJECT = "示例农贸市场", ADDR = "示例市示例区示例路1号",
            NAME = "张三", PHONE_NO = "13800138000";

    /** Opens the screen for the seeded application, waits for its details and checks fields and picture counts. */
    private void check(Class<? extends Activity> screen, int applyId, Object[][] fields, int... pictures) {
        Intent intent = new Intent(context(), screen).putExtra("applyId", applyId);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TextView first = activity.findViewById(R.id.tv_apply_unit);
        // The other fields are read as soon as this one matches, so they must be filled in the
        // same update.
        idleUntil(() -> UNIT.equals(first.getText().toString()));
        assertEquals("申报详情", ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
        for (Object[] field : fields) {
            // field[0] is unboxed as the view id; field[1] is compared with equals against the
            // view's text, so expected values must be Strings.
            assertEquals(field[1], ((TextView) activity.findViewById((Integer) field[0])).getText().toString());
        }
        // More than six picture counts would overrun this array; fewer leave the later lists
        // unchecked, as with the star screen's four.
        int[] lists = {R.id.recycler1, R.id.recycler2, R.id.recycler3, R.id.recycler4, R.id.recycler5, R.id.recycler6};
        for (int i = 0; i < pictures.length; i++) {
            RecyclerView list = activity.findViewById(lists[i]);
            // The message names the list by its 1-based position, so "pictures 1" means recycler1.
            assertEquals("pictures " + (i + 1), pictures[i], ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }
    }

    @Test
    public void everyFieldAndPictureOfTheThreeKindsShows() {
        signIn(PHONE);
        // On the new-apply screen the first list holds two pictures and the other five hold one
        // each.
        check(ActivityNewApplyItemDetail.class, 1, new Object[][]{
                {R.id.tv_apply_name, PROJECT}, {R.id.tv_apply_address, ADDR}, {R.id.tv_charge_name, NAME},
                {R.id.tv_charge_phone, PHONE_NO}, {R.id.tv_market_area, "5000"}, {R.id.tv_builder_area, "3000"},
                {R.id.et_use_year, "20"}, {R.id.tv_build_type, "封闭大棚式"}, {R.id.tv_market_type, "农贸市场"},
                {R.id.et_radiation_area, "3"}, {R.id.et_service_num, "20000"}, {R.id.tv_case_quality, "改建"},
                {R.id.tv_funding_budget, "500"}, {R.id.tv_operate_area, "蔬菜、肉类、水产"}, {R.id.tv_funding_state, "自筹"},
                {R.id.tv_market_function, "农副产品零售"}}, 2, 1, 1, 1, 1, 1);
        check(ActivityFundApplyItemDetail.class, 2, new Object[][]{
                {R.id.tv_apply_name, PROJECT}, {R.id.tv_apply_address, ADDR}, {R.id.tv_charge_name, NAME},
                {R.id.tv_charge_phone, PHONE_NO}, {R.id.tv_case_quality, "新建"}, {R.id.tv_open_time, "2023-01-01"},
                {R.id.tv_market_area, "5000"}, {R.id.tv_builder_area, "3000"}, {R.id.et_use_year, "20"},
                {R.id.et_manage_num, "12"}, {R.id.tv_build_type, "封闭大棚式"}, {R.id.et_radiation_area, "3"},
                {R.id.et_service_num, "20000"}, {R.id.tv_invest_detail, "土建300万元，设备200万元"},
                {R.id.tv_operate_area, "蔬菜、肉类、水产"}, {R.id.tv_market_function, "农副产品零售"}}, 1, 1, 1, 1, 1, 1);
        check(ActivityStarApplyItemDetail.class, 3, new Object[][]{
                {R.id.tv_apply_name, PROJECT}, {R.id.tv_apply_address, ADDR}, {R.id.tv_legal_name, NAME},
                {R.id.tv_legal_phone, PHONE_NO}, {R.id.tv_charge_name, NAME}, {R.id.tv_charge_phone, PHONE_NO},
                {R.id.tv_builder_area, "3000"}, {R.id.tv_open_time, "2023-01-01"}, {R.id.et_radiation_area, "3"},
                {R.id.et_service_num, "20000"}, {R.id.et_manage_num, "12"}, {R.id.tv_build_type, "封闭大棚式"},
                {R.id.tv_operate_area, "蔬菜、肉类、水产"}, {R.id.tv_business_num, "150"},
                {R.id.tv_market_function, "农副产品零售"}, {R.id.tv_credit_code, "91000000MA00000000"},
                {R.id.et_epidemic_healthdesc, "已落实创文创卫各项要求"}}, 1, 1, 1, 1);
    }
}
