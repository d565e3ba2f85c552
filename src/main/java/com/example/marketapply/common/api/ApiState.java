/*
 * Status codes and state words carried in server replies, per their comments; the codes are
 * four-digit strings, so compare them as text with equals (for example "0000" for success), not as
 * parsed numbers.
 */
package com.example.marketapply.common.api;

public class ApiState {
    //返回状态Code
    public static final String STATE_SUCCESS_CODE = "0000";
    //未交物业费
    public static final String STATE_NOT_PAY = "0050";
    //可以开通
    public static final String STATE_CAN_SPLIT = "0051";
    //返回状态状态成功
    public static final String STATE_SUCCESS = "success";
    //返回状态状态失败
    public static final String STATE_ERROR = "error";
    //服务器升级提示
    public static final String STATE_ACCESS_ERRO = "0001";
    //页面不存在
    public static final String STATE_ACCESS_OVER = "0002";
    //页面停留超时提示刷新
    public static final String STATE_REFRESH_OVER = "0003";
    //房间不存在
    public static final String STATE_REFRESH_NOTEXIT = "0004";
    //暂无活动信息
    public static final String STATE_NO_ACTIVITY = "1001";
    //活动已过期
    public static final String STATE_ACTIVITY_OVERDATE = "1002";

}
