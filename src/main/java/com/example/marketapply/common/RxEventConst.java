/*
 * String keys that name app events, such as feedback images, message read state, logout, nickname
 * and avatar changes, and list refreshes. Sender and receiver must use the same constant, so
 * changing a value stops them from matching.
 */
package com.example.marketapply.common;

/**
 * Each of the fifteen values is distinct, so no two events share a key.
 */
public class RxEventConst {
    /*** 问题反馈图片穿过
     */
   public static final String IMAGES_THROUGH_FEED_BACK="images_through_feed_back";
    /*** 评论图片穿过
     */
   public static final String IMAGES_THROUGH="images_through";

   /*** 改造商户查询
    */
  public static final String BUSINESS_REPAIR_CODE="BUSINESS_REPAIR_CODE";

    /*** 消息内容已读
     */
  public static final String SET_MESSAGE_IS_READ="set_message_is_read";

  /*** 消息首页未读消息数
   */
  public static final String MESSAGE_REQUEST="message_request";
   /*** 申请语音数
    */
  public static final String  APPLY_NUM=  "apply_num";

   /*** 标识语音数
    */
   public static final String  IDENTIFICATION_MARKET="identification_market";

   /*** 提交问题
    */
   public static final String  SUBMIT_QUESTION="submit_question";

   /*** 巡检显示红点
    */
   public static final String  XUN_JIAN_DOT="xun_jian_dot";

   /*** 用户登出
    */
   public static final String  USER_LOGIN_OUT="user_login_out";

   /**
    * 修改昵称
    */
   public static final String RESET_NICK_NAME = "RESET_NICK_NAME";

   /**
    * 修改头像
    */
   public static final String USER_HEAD_IMG = "USER_HEAD_IMG";

   /**
    * 首页动态发文章
    */
   public static final String INIT_NEWS_TITLE = "init_news_title";

   /**
    * 首页广告牌发文章
    */
   public static final String RELEASE_TRENDS = "release_trends";

    /**
     * 刷新改造商户综合列表
     */
    public static final String REFRESH_REFORM_LIST = "refresh_reform_list";

}
