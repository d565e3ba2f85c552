/*
 * Drives the reward/subsidy fund application form through a full submit, a validation walk and a
 * saved draft, and checks what the backend received. checks() lists the form's validation messages
 * in the order it tests them, each paired with the input that clears it. fill and walkChecks both
 * take that list. Before each test the object store is made available and the seeded market user
 * signs in, because submitting uploads the picked pictures and sends their URLs.
 */
package com.example.marketapply.ui.home.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.marketapply.R;
import com.example.marketapply.model.ApplyDetailBean;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** J16 with J18 and J19: the reward/subsidy fund application (applyType 2). */
public class ActivityFundMarketApplyTest extends ApplyFormTest {

    /**
     * Serves as the lookup key. submitted(PROJECT) finds the sent application by it, and the draft
     * test waits for it to reappear in tv_apply_name.
     */
    private static final String PROJECT = "示例农贸市场奖补";

    /** The checks of checkedSubmitData in their order, each with the input that passes it. */
    private List<Step> checks() {
        // "23800138000" has 11 digits and clears the empty-phone check, yet the next step expects
        // the format message, so the number check goes beyond length; PHONE then passes. Each
        // picture step adds files to the matching recycler, two for the effect pictures and one
        // elsewhere.
        return Arrays.asList(
                step("请填写申请单位", () -> type(R.id.tv_apply_unit, "示例市场管理有限公司")),
                step("请填写项目名称", () -> type(R.id.tv_apply_name, PROJECT)),
                step("请填写详细地址", () -> type(R.id.tv_detail_address, "示例路1号")),
                step("请填写联系人姓名", () -> type(R.id.tv_charge_name, "张三")),
                step("请填写联系人电话", () -> type(R.id.tv_charge_phone, "23800138000")),
                step("请输入正确的电话号码~", () -> type(R.id.tv_charge_phone, PHONE)),
                step("请填写项目性质", () -> choose(R.id.ll_case_quality, R.id.ll_checked1)),
                step("请选择开业时间", () -> chooseToday(R.id.ll_open_time)),
                step("请填写占地面积", () -> type(R.id.tv_market_area, "5000")),
                step("请填写建筑面积", () -> type(R.id.tv_builder_area, "3000")),
                step("请填写使用年限(年)", () -> type(R.id.et_use_year, "20")),
                step("请填写管理人员人数", () -> type(R.id.et_manage_num, "12")),
                step("请填写建筑形式", () -> choose(R.id.ll_build_type, R.id.ll_checked4)),
                step("请填写辐射半径", () -> type(R.id.et_radiation_area, "3")),
                step("请填写服务人口", () -> type(R.id.et_service_num, "20000")),
                step("请填写工程投资明细", () -> type(R.id.tv_invest_detail, "土建300万元")),
                step("请填写经营范围", () -> type(R.id.tv_operate_area, "蔬菜、肉类")),
                step("请填写主要服务功能", () -> type(R.id.tv_market_function, "农副产品零售")),
                step("请上传市场效果图", () -> addPictures(R.id.recycler1, "fund-effect1.jpg", "fund-effect2.jpg")),
                step("请上传申请表", () -> addPictures(R.id.recycler2, "fund-form.jpg")),
                step("请上传市场营业执照", () -> addPictures(R.id.recycler3, "fund-license.jpg")),
                step("请上传场地使用证明", () -> addPictures(R.id.recycler4, "fund-site.jpg")),
                step("请上传资金投入评估报告和审计报告", () -> addPictures(R.id.recycler5, "fund-money.jpg")),
                step("请上传工程投资预算和资金筹集方案", () -> addPictures(R.id.recycler6, "fund-budget.jpg")));
    }

    @Before
    public void signInTheMarketUser() throws Exception {
        // The store is set up before signing in and opening the screen, so marketapply.oos already
        // points uploads at it.
        withObjectStore();
        signIn(PHONE);
    }

    @Test
    public void submitWithPicturesReachesTheBackendWithTheUploadedUrls() {
        open(ActivityFundMarketApply.class);
        fill(checks());
        // A good submit ends with the success toast and the activity finishing.
        assertEquals("提交成功！", tapForToast(R.id.tv_submit_but));
        assertTrue(form.isFinishing());

        ApplyDetailBean.DataBean sent = submitted(PROJECT);
        // "新建" and "厂房" are the labels behind options ll_checked1 and ll_checked4 chosen in
        // checks().
        assertEquals("新建", sent.getProjectNature());
        assertEquals("厂房", sent.getBuildingTypes());
        // The opening time is picked as today, so only the yyyy-MM-dd shape is checked, not a
        // fixed date.
        assertTrue(sent.getOpeningTime(), sent.getOpeningTime().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("12", sent.getManagerNumber());
        // Two URLs for the two effect pictures added to recycler1, and one for each other
        // recycler.
        assertUploaded(sent.getEffectPicture(), 2);
        assertUploaded(sent.getApplicationForm(), 1);
        assertUploaded(sent.getBusinessLicense(), 1);
        assertUploaded(sent.getSiteUse(), 1);
        assertUploaded(sent.getMoneyInto(), 1);
        assertUploaded(sent.getInvestmentBudget(), 1);
    }

    @Test
    public void eachMissingInputShowsItsMessageAndSendsNothing() {
        open(ActivityFundMarketApply.class);
        // With nothing filled in, saving a draft is refused.
        assertEquals("请填写信息", tapForToast(R.id.tv_right_but));
        walkChecks(checks());
        // After every input check passes, this tap leaves the consent box unchecked, so submitting
        // reaches the consent message.
        tap(R.id.cb_is_checked);
        assertEquals("请勾选我已阅知申报内容", tapForToast(R.id.tv_submit_but));
        // No attempt in this walk may call the add endpoint even once.
        assertEquals(0, backend.calls("mkt/system/apply/add"));
    }

    @Test
    public void aSavedDraftComesBackOnReopeningAndCanBeSubmitted() {
        open(ActivityFundMarketApply.class);
        fill(checks());
        // Recorded because the date is today's, so it can be compared after reopening.
        String openingTime = text(R.id.tv_open_time);
        assertEquals("保存成功！", tapForToast(R.id.tv_right_but));

        open(ActivityFundMarketApply.class);
        // The draft loads asynchronously, so this waits for the project name. pass(100) then lets
        // delayed posts fill in the other fields before they are compared.
        idleUntil(() -> text(R.id.tv_apply_name).equals(PROJECT));
        pass(100);
        assertEquals(openingTime, text(R.id.tv_open_time));
        assertEquals("厂房", text(R.id.tv_build_type));
        // The counts match the pictures added before saving: two effect pictures and one budget
        // picture.
        assertEquals(2, pictures(R.id.recycler1));
        assertEquals(1, pictures(R.id.recycler6));

        // the loaded pictures are uploaded on submit like picked ones
        assertEquals("提交成功！", tapForToast(R.id.tv_submit_but));
        ApplyDetailBean.DataBean sent = submitted(PROJECT);
        assertUploaded(sent.getEffectPicture(), 2);
        assertUploaded(sent.getInvestmentBudget(), 1);
    }
}
