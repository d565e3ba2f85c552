/*
 * Handles JPush broadcasts. It logs every intent with its extras, stores the registration id or
 * resumes push when none is given, and turns a notification's JSON extra into app actions. A
 * received notification only posts RxBus refresh events, while an opened one starts the screen
 * chosen by the "type" value inside the nested "extrasparam" JSON. Both paths split "type" into a
 * prefix and a suffix at the first '&', so both depend on the same payload layout.
 */
package com.example.marketapply.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.example.marketapply.common.SPKey;
import com.example.marketapply.ui.home.activities.ActivityNoticeDetail;
import com.example.marketapply.ui.home.activities.ActivityPolicedNode;
import com.example.marketapply.ui.mine.activities.ActivityFundFlowPathApply;
import com.example.marketapply.ui.mine.activities.ActivityMyQuestion;
import com.example.marketapply.ui.mine.activities.ActivityMyTrends;
import com.example.marketapply.ui.mine.activities.ActivityNewFlowPathApply;
import com.example.marketapply.ui.mine.activities.ActivityStarFlowPathApply;
import com.example.marketapply.ui.mine.activities.ActivityTrendsDetail;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Dispatches on the intent action. Any exception raised here or in the helpers it calls ends
     * in the final catch and is only logged. This includes a null extras bundle reaching
     * printBundle or a type string with no '&'.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // A non-empty id is saved to shared preferences under SPKey.REGISTRATIONID, and an
                // empty or missing one calls resumePush instead.
                if (!TextUtils.isEmpty(regId)) {
                    SharePreUtils.saveRegistrationId("" + regId , SPKey.REGISTRATIONID, context);

                } else {

                    JPushInterface.resumePush(context);
                }
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

                Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                String extra = bundle.getString("cn.jpush.android.EXTRA");
                try {
                    // Only JSONException is caught here; string and number errors from
                    // prcessMessage fall through to the outer catch.
                    prcessMessage(context, extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // When the notification has no EXTRA, toString throws a NullPointerException here,
                // which skips jumpDetail and lands in the outer catch.
                Log.e(TAG, "[MyReceiver] 注册失败: " + extra.toString());

                try {
                    jumpDetail(context, extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);

            } else {
                Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }


        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] 注册失败: " + e.toString());

        }
    }

    /**
     * Parses the EXTRA string as JSON, reads its "extrasparam" member as a second JSON document
     * and takes its "type". For "1&25" the prefix is "1" and the suffix 25 becomes the applyId for
     * ActivityNewFlowPathApply. Types 1 to 3 pass the suffix as "applyId", types 4, 6 and 8 as
     * "ids", and type 7 as "noticeId". Type 5 passes nothing, and any other prefix starts no
     * screen.
     */
    private void jumpDetail(Context context, String extra) throws JSONException {
        JSONObject json = new JSONObject(extra);
        // A missing "extrasparam" yields an empty string, which the JSONObject constructor rejects
        // with a JSONException.
        JSONObject json1 = new JSONObject(json.optString("extrasparam"));
        Log.e(TAG, "[MyReceiver] 注册失败: " + json1.optString("type"));
        String athord = json1.optString("type");

        // With no '&', indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException, which reaches onReceive's catch. A second '&' stays in
        // the suffix, so "4&7&9" gives "7&9" and parseInt fails.
        String aString = athord.substring(0, athord.indexOf("&"));
        String bString = athord.substring(athord.indexOf("&") + 1);
        Log.e(TAG, "[MyReceiver] 注册失败: " + aString);
        Log.e(TAG, "[MyReceiver] 注册失败: " + bString); //type 形如 "1&2"，&前为类型，后为 id


        switch (aString){

            //流程审批
            case "1":
                Intent intent1 = new Intent(context, ActivityNewFlowPathApply.class);
                intent1.putExtra("applyId", Integer.parseInt(bString));
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // Activity. CLEAR_TOP clears any activities above an existing instance of the
                // target in the task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
                break;

            case "2":
                Intent intent2 = new Intent(context, ActivityFundFlowPathApply.class);
                intent2.putExtra("applyId", Integer.parseInt(bString));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent2);
                break;
            case "3":
                Intent intent3 = new Intent(context, ActivityStarFlowPathApply.class);
                intent3.putExtra("applyId", Integer.parseInt(bString));
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent3);
                break;

                //业务处理
            case "4":
                Intent intent4 = new Intent(context, ActivityMyTrends.class);
                intent4.putExtra("ids", Integer.parseInt(bString));
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent4);
                break;
            case "5":
                Intent intent5 = new Intent(context, ActivityMyQuestion.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent5);
                break;

            case "6":
                Intent intent6 = new Intent(context, ActivityPolicedNode.class);
                intent6.putExtra("ids", Integer.parseInt(bString));
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent6);
                break;

            case "7":

                // Posts the notice id on the "set_message_is_read" channel before the notice
                // screen opens. A non-numeric suffix throws at this parse, so neither step
                // happens.
                RxBus.getInstance().post("set_message_is_read",Integer.parseInt(bString));

                Intent intent7 = new Intent(context, ActivityNoticeDetail.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent7.putExtra("noticeId",Integer.parseInt(bString));
                context.startActivity(intent7);
                break;
            case "8":
                Intent intent8 = new Intent(context, ActivityTrendsDetail.class);
                intent8.putExtra("ids", Integer.parseInt(bString));
                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent8);
                break;
        }


    }


    //收到通知时刷新消息与申请数量
    private void prcessMessage(Context context, String extra1) throws JSONException {

        // Parses the same nested payload as jumpDetail but uses only the prefix, so the suffix is
        // never checked as a number here.
        JSONObject json = new JSONObject(extra1);
        JSONObject json1 = new JSONObject(json.optString("extrasparam"));
        Log.e(TAG, "prcessMessage: " + json1.optString("type"));
        String athord = json1.optString("type");

        String aString = athord.substring(0, athord.indexOf("&"));

        // Every known type posts "message_request", and types 1 to 3 also post "apply_num" with
        // the value "3". An unknown prefix posts nothing.
        switch (aString){
            case "1":
            case "2":
            case "3":
                RxBus.getInstance().post("message_request","");
                RxBus.getInstance().post("apply_num","3");
                break;

            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
                RxBus.getInstance().post("message_request","");
                break;
        }
    }

    /**
     * Builds a log string with one line per extras key. The notification id is read as an int, the
     * connection flag as a boolean, and any other value is printed through Bundle.get. The EXTRA
     * JSON is expanded to one line per top-level key. An empty EXTRA is skipped, and invalid EXTRA
     * JSON is logged without stopping the loop.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

}
