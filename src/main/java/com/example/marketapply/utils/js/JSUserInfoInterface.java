package com.example.marketapply.utils.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.example.marketapply.app.HyKjApp;
import com.example.marketapply.utils.SharePreUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Added to the web screens as window.android: lets the page read who is logged in. The screens
 * pass an activity field that is never set, so the activity may be null; the user info is read
 * through the application context.
 */
public class JSUserInfoInterface {

    private final Activity mActivity;

    public JSUserInfoInterface(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The stored user as JSON: {"userId":1,"userName":"…","nickName":"…","marketId":"…",
     * "marketName":"…"} (userId 0 and empty texts when no user is logged in). The token and the
     * phone number are not given out, since the web view follows any link.
     */
    @JavascriptInterface
    public String getUserInfo() {
        Context context = context();
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SharePreUtils.getIntUserInfo(context, "user_id"));
            json.put("userName", SharePreUtils.getStringUserInfo(context, "user_name"));
            json.put("nickName", SharePreUtils.getStringUserInfo(context, "nick_name"));
            json.put("marketId", SharePreUtils.getStringUserInfo(context, "market_id"));
            json.put("marketName", SharePreUtils.getStringUserInfo(context, "market_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private Context context() {
        return mActivity != null ? mActivity.getApplicationContext() : HyKjApp.getAppContext();
    }
}
