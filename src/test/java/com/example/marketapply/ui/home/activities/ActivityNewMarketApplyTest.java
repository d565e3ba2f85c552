/*
 * Drives the market upgrade / new-build application form through a full submit, a validation walk
 * and a saved draft, and checks what the backend received. checks() pairs each of the form's
 * validation messages, in the order the form tests them, with the input that clears it. The same
 * list feeds fill and walkChecks. Each test first makes the object store available and signs in a
 * user other than the seeded market one, since submitting uploads pictures.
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

/** J15 with J18 and J19: the market upgrade / new-build application (applyType 1). */
public class ActivityNewMarketApplyTest extends ApplyFormTest {

    /**
     * Serves as the key by which submitted finds the sent application, and the draft test waits
     * for it to reload.
     */
    private static final String PROJECT = "城南农贸市场改建";

    /** The checks of checkedSubmitData in their order, each with the input that passes it. */
    private List<Step> checks() {
        // "1390013900" has only 10 digits and brings the format message, while "13900139000"
        // passes. In this form building type and market type are checked before project nature,
        // unlike the fund form.
        return Arrays.asList(
                step("请填写申请单位", () -> type(R.id.tv_apply_unit, "城南市场管理有限公司")),
                step("请填写项目名称", () -> type(R.id.tv_apply_name, PROJECT)),
                step("请填写详细地址", () -> type(R.id.tv_detail_address, "城南路8号")),
                step("请填写联系人姓名", () -> type(R.id.tv_charge_name, "李四")),
                step("请填写联系人电话", () -> type(R.id.tv_charge_phone, "1390013900")),
                step("请输入正确的电话号码~", () -> type(R.id.tv_charge_phone, "13900139000")),
                step("请填写占地面积", () -> type(R.id.tv_market_area, "6000")),
                step("请填写建筑面积", () -> type(R.id.tv_builder_area, "4000")),
                step("请填写使用年限(年)", () -> type(R.id.et_use_year, "30")),
                step("请选择建筑形式", () -> choose(R.id.ll_build_type, R.id.ll_checked2)),
                step("请选择市场类型", () -> choose(R.id.ll_market_type, R.id.ll_checked3)),
                step("请填写辐射半径", () -> type(R.id.et_radiation_area, "5")),
                step("请填写服务人口", () -> type(R.id.et_service_num, "30000")),
                step("请填写项目性质", () -> choose(R.id.ll_case_quality, R.id.ll_checked2)),
                step("请填写工程预算", () -> type(R.id.tv_funding_budget, "800")),
                step("请填写经营范围", () -> type(R.id.tv_operate_area, "蔬菜、水果")),
                step("请填写资金筹集情况", () -> type(R.id.tv_funding_state, "自筹与贷款")),
                step("请填写主要服务功能", () -> type(R.id.tv_market_function, "农副产品零售")),
                step("请上传市场效果图", () -> addPictures(R.id.recycler1, "new-effect1.jpg", "new-effect2.jpg")),
                step("请上传申请表", () -> addPictures(R.id.recycler2, "new-form.jpg")),
                step("请上传市场营业执照", () -> addPictures(R.id.recycler3, "new-license.jpg")),
                step("请上传租赁合同加盖公章", () -> addPictures(R.id.recycler4, "new-lease.jpg")),
                step("请上传市场基本情况加盖公章", () -> addPictures(R.id.recycler5, "new-info.jpg")),
                step("请上传工程预算资金来源情况加盖公章", () -> addPictures(R.id.recycler6, "new-funds.jpg")));
    }

    @Before
    public void signInWithoutAnApplicationUnderReview() throws Exception {
        // Submitting uploads pictures, so marketapply.oos must point at the store before the
        // screen opens.
        withObjectStore();
        // the seeded market user has an application of this kind under review
        signIn("13900139000");
    }

    @Test
    public void submitWithPicturesReachesTheBackendWithTheUploadedUrls() {
        open(ActivityNewMarketApply.class);
        fill(checks());
        // Both effect pictures from one addPictures call were taken into recycler1.
        assertEquals(2, pictures(R.id.recycler1));
        assertEquals("提交成功！", tapForToast(R.id.tv_submit_but));
        assertTrue(form.isFinishing());

        ApplyDetailBean.DataBean sent = submitted(PROJECT);
        // ll_checked2 for building type is sent as "商住楼宇式". The third market-type option,
        // ll_checked3, is sent as 2.
        assertEquals("商住楼宇式", sent.getBuildingTypes());
        assertEquals(2, sent.getMarketType());
        assertEquals("改建", sent.getProjectNature());
        // The corrected 11-digit number is sent, not the rejected 10-digit one.
        assertEquals("13900139000", sent.getHeadPhone());
        assertUploaded(sent.getEffectPicture(), 2);
        assertUploaded(sent.getApplicationForm(), 1);
        assertUploaded(sent.getBusinessLicense(), 1);
        assertUploaded(sent.getLeaseContract(), 1);
        assertUploaded(sent.getMarketInfo(), 1);
        assertUploaded(sent.getFundingSources(), 1);
    }

    @Test
    public void eachMissingInputShowsItsMessageAndSendsNothing() {
        open(ActivityNewMarketApply.class);
        // With nothing filled in, saving a draft is refused.
        assertEquals("请填写信息", tapForToast(R.id.tv_right_but));
        walkChecks(checks());
        // After every input check passes, this tap leaves the consent box unchecked, so submitting
        // reaches the consent message.
        tap(R.id.cb_is_checked);
        assertEquals("请勾选我已阅知申报内容", tapForToast(R.id.tv_submit_but));
        // Not one failed attempt in the walk may reach the add endpoint.
        assertEquals(0, backend.calls("mkt/system/apply/add"));
    }

    @Test
    public void aSavedDraftComesBackOnReopeningAndCanBeSubmitted() {
        open(ActivityNewMarketApply.class);
        fill(checks());
        assertEquals("保存成功！", tapForToast(R.id.tv_right_but));

        open(ActivityNewMarketApply.class);
        // The draft loads asynchronously. This waits for the project name, and pass(100) lets
        // delayed posts fill in the remaining fields.
        idleUntil(() -> text(R.id.tv_apply_name).equals(PROJECT));
        pass(100);
        // "商贸市场" is the label shown for ll_checked3, the market type chosen before saving.
        assertEquals("商贸市场", text(R.id.tv_market_type));
        // The draft keeps the corrected phone number.
        assertEquals("13900139000", text(R.id.tv_charge_phone));
        assertEquals(2, pictures(R.id.recycler1));
        assertEquals(1, pictures(R.id.recycler6));

        // the loaded pictures are uploaded on submit like picked ones
        assertEquals("提交成功！", tapForToast(R.id.tv_submit_but));
        // Pictures loaded from the draft are uploaded again on submit, so their URLs still count
        // two and one.
        ApplyDetailBean.DataBean sent = submitted(PROJECT);
        assertUploaded(sent.getEffectPicture(), 2);
        assertUploaded(sent.getFundingSources(), 1);
    }
}
