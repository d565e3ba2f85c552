package com.example.marketapply.common;

/**
 * Preference keys, and the texts of the three "申请须知" dialogs on the home screen.
 */
public class SPKey {

    /**
     * Login token, in the user info file (SharePreUtils.saveConfig / getConfig). It is sent as the
     * Authorization header, and an empty value means no user is logged in.
     */
    public static final String TOKEN = "token";

    /**
     * Device id, in the "deviceId" file (SharePreUtils.saveDeviceId / getDeviceId).
     */
    public static final String DeviceID = "device_id";

    /**
     * Push registration id, in the "registrationId" file (SharePreUtils.saveRegistrationId).
     */
    public static final String REGISTRATIONID = "registration_id";

    /**
     * 市场提升、新建(改建)申请须知
     */
    public static final String newMarketApply =
            "一、申请对象：本辖区内需要提升改造或新建（改建）的农贸市场，由市场管理方提出申请。\n"
                    + "二、申请材料：如实填写申请单位、项目名称、项目地址、负责人及联系电话等信息，并上传项目相关图片。\n"
                    + "三、审核流程：申请提交后，由区级市场管理部门审核，再报市级部门审批，审核结果将通过消息通知您。\n"
                    + "四、注意事项：所填信息须真实有效，如有虚假，将取消申请资格。同一项目审核期间请勿重复申请。";

    /**
     * 奖补资金申请须知
     */
    public static final String fundMoneyApply =
            "一、申请对象：已完成提升改造或新建（改建）并通过验收、已认证的农贸市场。\n"
                    + "二、申请材料：如实填写项目投资、建设内容等信息，并上传验收材料、发票等相关图片。\n"
                    + "三、审核流程：申请提交后，由区级市场管理部门初审，相关部门综合验收，再报市级部门批复，审核结果将通过消息通知您。\n"
                    + "四、注意事项：所填信息须真实有效，如有虚假，将取消奖补资格。同一项目审核期间请勿重复申请。";

    /**
     * 星级市场申请须知
     */
    public static final String starMarketApply =
            "一、申请对象：已认证、正常经营的农贸市场，由市场法人或管理方提出申请。\n"
                    + "二、申请材料：如实填写市场基本信息及法人信息，并上传市场环境、设施等相关图片。\n"
                    + "三、评定流程：申请提交后，经区级审核、现场评分、社会满意度调查、相关部门综合评定和社会公示，最终认定星级，结果将通过消息通知您。\n"
                    + "四、注意事项：所填信息须真实有效，如有虚假，将取消评定资格。评定期间请勿重复申请。";
}
