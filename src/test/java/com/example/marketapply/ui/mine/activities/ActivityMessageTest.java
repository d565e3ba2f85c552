/*
 * Covers the message centre. readStates condenses each row's isRead into a string, for example
 * "100" when only the first of three rows is read. tapRow scrolls a row in and clicks its parent
 * layout. The test checks per-row reading, read-all, and how a message's kind decides whether a
 * tap opens the approval flow.
 */
package com.example.marketapply.ui.mine.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.model.MessageListEntity;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.mine.adapter.MessageListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J47: the message centre that Mine's rl_my_message opens. */
public class ActivityMessageTest extends AppTest {

    private ActivityMessage activity;

    private MessageListAdapter adapter() {
        return (MessageListAdapter) ((RecyclerView) activity.findViewById(R.id.rv_message)).getAdapter();
    }

    /**
     * Appends the rows' read flags in adapter order to give a compact state string.
     */
    private String readStates() {
        StringBuilder states = new StringBuilder();
        for (MessageListEntity.RowsBean row : adapter().getData()) {
            states.append(row.getIsRead());
        }
        return states.toString();
    }

    /**
     * After scrolling, pass(10) lets the list lay out, since the holder lookup only finds rows
     * that are bound.
     */
    private void tapRow(int position) {
        RecyclerView list = activity.findViewById(R.id.rv_message);
        list.scrollToPosition(position);
        pass(10);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_parent).performClick();
    }

    @Test
    public void aTapReadsOneAndOpensItsApplicationTheButtonReadsAll() {
        signIn(PHONE);
        activity = Robolectric.buildActivity(ActivityMessage.class, new Intent(context(), ActivityMessage.class)).setup().get();
        idleUntil(() -> adapter().getData().size() == 3);
        assertEquals("我的消息", ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
        // In the seed, only the first of the three messages is already read.
        assertEquals("100", readStates());
        assertEquals("您的市场提升、新建(改造)申请已通过初审", adapter().getItem(2).getTitle());

        // A message of another kind is only marked read.
        tapRow(1);
        // Row 1 becomes read, giving "110", and nothing is started.
        idleUntil(() -> "110".equals(readStates()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The title bar's right button marks every message read with a single allIsRead call.
        activity.findViewById(R.id.tv_right_but).performClick();
        idleUntil(() -> "111".equals(readStates()));
        assertEquals(1, backend.calls("mkt/system/message/allIsRead"));

        // An application's message opens its approval flow.
        tapRow(2);
        // The application message at row 2 passes applyId 1 to the approval screen.
        assertEquals(1, awaitStarted(activity, ActivityNewFlowPathApply.class).getIntExtra("applyId", 0));
        // Two isRead calls in total, one from each row tapped.
        idleUntil(() -> backend.calls("mkt/system/message/isRead") == 2);
    }
}
