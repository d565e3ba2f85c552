/*
 * Tests of the star-rated market application form, built on ApplyFormTest's helpers. checks lists
 * the form's validation steps in order, each with the toast shown while its field is missing and
 * an action that fills the field. The same list serves fill, which runs every action, and
 * walkChecks, which taps submit before each action and expects that step's toast. Each test signs
 * in, opens ActivityStarMarketApply, and waits for the seeded draft. It then either submits, walks
 * the checks, or saves a draft and submits it after reopening, and submitted and assertUploaded
 * read the application back from the backend.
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

/** J17 with J18 and J19: the star-rated market application (applyType 3). */
public class ActivityStarMarketApplyTest extends ApplyFormTest {

    /**
     * submitted finds the application on the backend by this name. The reopened form is recognised
     * when this name replaces the seeded draft's name.
     */
    private static final String PROJECT = "示例农贸市场星级评定";

    /** The checks of checkedSubmitData in their order, each with the input that passes it. */
    private List<Step> checks() {
        // The order matters, because walkChecks expects each message only after every earlier step
        // is filled. Each phone field has two steps: a 10-digit legal phone, and 12800138000 for
        // the person in charge, first fail the format check, so both the empty check and the
        // format check are exercised.
        return Arrays.asList(
                step("请填写申请单位", () -> type(R.id.tv_apply_unit, "示例市场管理有限公司")),
                step("请填写项目名称", () -> type(R.id.tv_apply_name, PROJECT)),
                step("请填写项目地址", () -> type(R.id.tv_detail_address, "示例路1号")),
                step("请填写法人姓名", () -> type(R.id.tv_legal_name, "王五")),
                step("请填写法人联系电话", () -> type(R.id.tv_legal_phone, "1370013700")),
                step("请输入正确的电话号码~", () -> type(R.id.tv_legal_phone, "13700137000")),
                step("请填写负责人姓名", () -> type(R.id.tv_charge_name, "张三")),
                step("请填写负责人电话", () -> type(R.id.tv_charge_phone, "12800138000")),
                step("请输入正确的电话号码~", () -> type(R.id.tv_charge_phone, PHONE)),
                step("请填写建筑面积(㎡)", () -> type(R.id.tv_builder_area, "3000")),
                step("请填写开业时间", () -> chooseToday(R.id.ll_open_time)),
                step("请填写辐射半径(公里)", () -> type(R.id.et_radiation_area, "3")),
                step("请填写服务人口", () -> type(R.id.et_service_num, "20000")),
                step("请填写管理人员人数", () -> type(R.id.et_manage_num, "12")),
                step("请选择建筑型式", () -> choose(R.id.ll_build_type, R.id.ll_checked5)),
                step("请填写经营范围", () -> type(R.id.tv_operate_area, "蔬菜、肉类")),
                step("请填写商户户数", () -> type(R.id.tv_business_num, "150")),
                step("请填写主要服务功能", () -> type(R.id.tv_market_function, "农副产品零售")),
                step("请填写统一社会信用代码", () -> type(R.id.tv_credit_code, "91000000MA00000000")),
                step("市场证照复印件并加盖公章", () -> addPictures(R.id.recycler1, "star-license1.jpg", "star-license2.jpg")),
                step("请上传星级农贸市场申请表", () -> addPictures(R.id.recycler2, "star-form.jpg")),
                step("请上传申请报告", () -> addPictures(R.id.recycler3, "star-report.jpg")),
                step("请填写创文创卫文字", () -> type(R.id.et_epidemic_healthdesc, "已落实创文创卫各项要求")),
                step("请填写疫情管控，创文创卫图片", () -> addPictures(R.id.recycler4, "star-health.jpg")));
    }

    @Before
    public void signInTheMarketUser() throws Exception {
        // JUnit runs this after the superclass's permission grant, before every test.
        withObjectStore();
        signIn(PHONE);
    }

    @Test
    public void submitWithPicturesReachesTheBackendWithTheUploadedUrls() {
        open(ActivityStarMarketApply.class);
        // the seeded draft is loaded first, then overwritten
        idleUntil(() -> text(R.id.tv_apply_name).equals("示例农贸市场二期"));
        fill(checks());
        assertEquals("提交成功！", tapForToast(R.id.tv_submit_but));
        assertTrue(form.isFinishing());

        ApplyDetailBean.DataBean sent = submitted(PROJECT);
        assertEquals("13700137000", sent.getLegalPhone());
        // The building type chosen through ll_checked5 is stored as the text 仓库.
        assertEquals("仓库", sent.getBuildingTypes());
        assertEquals("150", sent.getHouseholds());
        // The chosen date is the day the picker opens on, so only its yyyy-MM-dd shape is checked.
        assertTrue(sent.getOpeningTime(), sent.getOpeningTime().matches("\\d{4}-\\d{2}-\\d{2}"));
        // Each picture field holds comma-separated object-store URLs under hyimg/Scale/, two for
        // the licence and one for each of the others. Every URL must be served.
        assertUploaded(sent.getBusinessLicense(), 2);
        assertUploaded(sent.getApplicationForm(), 1);
        assertUploaded(sent.getApplicationReport(), 1);
        assertUploaded(sent.getEpidemicHealth(), 1);
    }

    @Test
    public void eachMissingInputShowsItsMessageAndSendsNothing() {
        open(ActivityStarMarketApply.class);
        // the seeded draft fills the unit and the name
        idleUntil(() -> !text(R.id.tv_apply_unit).isEmpty());
        // The draft fills the unit and the name, so both are cleared to make the first two checks
        // fire.
        type(R.id.tv_apply_unit, "");
        type(R.id.tv_apply_name, "");
        walkChecks(checks());
        // None of the failed checks reached apply/add.
        assertEquals(0, backend.calls("mkt/system/apply/add"));
    }

    @Test
    public void aSavedDraftComesBackOnReopeningAndCanBeSubmitted() {
        open(ActivityStarMarketApply.class);
        idleUntil(() -> text(R.id.tv_apply_name).equals("示例农贸市场二期"));
        fill(checks());
        // Saving stores the filled form as the draft that the next open loads.
        assertEquals("保存成功！", tapForToast(R.id.tv_right_but));

        open(ActivityStarMarketApply.class);
        // Waiting for PROJECT instead of the seeded name proves that the saved draft replaced the
        // seed.
        idleUntil(() -> text(R.id.tv_apply_name).equals(PROJECT));
        // The short pass lets the picture grids bind before they are counted.
        pass(100);
        assertEquals("13700137000", text(R.id.tv_legal_phone));
        assertEquals("已落实创文创卫各项要求", text(R.id.et_epidemic_healthdesc));
        // pictures counts the cells whose "+" label is hidden, so both licence pictures came back.
        assertEquals(2, pictures(R.id.recycler1));
        assertEquals(1, pictures(R.id.recycler4));

        // the loaded pictures are uploaded on submit like picked ones
        assertEquals("提交成功！", tapForToast(R.id.tv_submit_but));
        // The reopened form's pictures are checked as uploaded object-store URLs, the same as
        // freshly picked ones.
        ApplyDetailBean.DataBean sent = submitted(PROJECT);
        assertUploaded(sent.getBusinessLicense(), 2);
        assertUploaded(sent.getEpidemicHealth(), 1);
    }
}
