/*
 * Sends the broadcasts JPush would deliver and checks how the receiver reacts. A registration id
 * must end up in shared preferences. An opened notification must start the screen its type names.
 * A received one must post refresh events on RxBus. Every broadcast is followed by pass(10), which
 * advances the fake main-looper clock so the receiver has run before the assertions read
 * preferences, started activities or collected events.
 */
package com.example.marketapply.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.marketapply.common.SPKey;
import com.example.marketapply.testing.AppTest;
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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J03 to J05: JPush's broadcasts as the manifest hands them to MyReceiver. */
public class MyReceiverTest extends AppTest {

    /**
     * The Robolectric application. Its package name addresses the broadcasts, and its shadow
     * records the activities the receiver starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String action, String type) {
        // Category and package are both the app's own package name, so delivery is limited to this
        // app and to receivers registered for this action and category.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        // The type sits two JSON levels deep: for "1&5" the extra reads
        // {"extrasparam":"{\"type\":\"1&5\"}"}, an object whose extrasparam field is itself a JSON
        // string.
        intent.putExtra("cn.jpush.android.EXTRA", "{\"extrasparam\":\"{\\\"type\\\":\\\"" + type + "\\\"}\"}");
        app.sendBroadcast(intent);
        // Advances the main looper 10 ms of fake time so the broadcast and anything it posts run
        // before the caller checks the result.
        pass(10);
    }

    @Test
    public void theRegistrationIdIsStored() {
        // Unlike push, this broadcast carries no category.
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName());
        app.sendBroadcast(intent.putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a"));
        pass(10);
        // Reading the id back under SPKey.REGISTRATIONID shows the receiver stored it under that
        // key.
        assertEquals("1a0018970a", SharePreUtils.getRegistrationId(SPKey.REGISTRATIONID, app));
    }

    @Test
    public void anOpenedNotificationOpensTheScreenOfItsKind() {
        // Each row holds the type string "kind&id", the activity that must start, and the int
        // extra that must carry the id 5. A null extra name means the id is not checked for that
        // screen.
        Object[][] kinds = {
                {"1&5", ActivityNewFlowPathApply.class, "applyId"},
                {"2&5", ActivityFundFlowPathApply.class, "applyId"},
                {"3&5", ActivityStarFlowPathApply.class, "applyId"},
                {"4&5", ActivityMyTrends.class, "ids"},
                {"5&5", ActivityMyQuestion.class, null},
                {"6&5", ActivityPolicedNode.class, "ids"},
                {"7&5", ActivityNoticeDetail.class, "noticeId"},
                {"8&5", ActivityTrendsDetail.class, "ids"},
        };
        for (Object[] kind : kinds) {
            push("cn.jpush.android.intent.NOTIFICATION_OPENED", (String) kind[0]);
            // getNextStartedActivity also removes the intent from the queue, so each round sees
            // only the activity its own push started.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) kind[1]).getName(), opened.getComponent().getClassName());
            if (kind[2] != null) {
                // For "1&5" the started ActivityNewFlowPathApply must carry applyId 5. The default
                // 0 makes a missing extra fail.
                assertEquals(5, opened.getIntExtra((String) kind[2], 0));
            }
        }
        // A type without the "&id" part ("7") and an unknown kind with a non-numeric id ("9&x")
        // must start nothing. One null check covers both pushes, because the loop above emptied
        // the queue.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "7");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "9&x");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aReceivedNotificationRefreshesTheCounters() {
        List<String> events = new ArrayList<>();
        // Each subscriber records only its own tag, so the shared list shows the order of posts
        // across both tags.
        RxBus.getInstance().<String>register("message_request").subscribe(s -> events.add("message_request"));
        RxBus.getInstance().<String>register("apply_num").subscribe(s -> events.add("apply_num"));
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "2&8");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "8&3");
        // Posts may arrive only after further looper turns, so this idles until all three are in.
        // The two pushes must together yield exactly this order.
        idleUntil(() -> events.size() == 3);
        assertEquals("[message_request, apply_num, message_request]", events.toString());
    }
}
