/*
 * Shared app constants. PAGESIZE, 10 items, is the page length that BasePageFragmentRefreshTab
 * uses for load-more.
 */
package com.example.marketapply.common;

public interface Const {

    String username="eyJyYW5kb21LZXki";
    String  password="OiJSTE9OTEwxMUZF";


    int PAGESIZE = 10;
    int BANNERTIME = 5000;

    String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";//当前首页的tab

    //修改密码验证码类型
    int CODE_TYPE_EDITPSW=4;

}
