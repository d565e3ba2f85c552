/*
 * Checks the "my questions" list for the seeded user. It shows an unanswered question without a
 * reply and an answered one with its reply, sender, time and market. Tapping a picture in the
 * answered row opens the screen's image viewer.
 */
package com.example.marketapply.ui.mine.activities;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J43: my questions with their types and replies, and their pictures in the screen's viewer. */
public class ActivityMyQuestionTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myQuestionsShowTheirTypeAndReplyAndATappedPictureOpensInTheViewer() {
        signIn(PHONE);
        ActivityMyQuestion screen = Robolectric.buildActivity(ActivityMyQuestion.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_my_question);
        // pass(20) inside the poll moves the clock on at each check until the second row is bound.
        idleUntil(() -> {
            pass(20);
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        // The decor view is used because text takes any view.
        assertEquals("我的问题", text(screen.getWindow().getDecorView(), R.id.title_content));
        assertEquals(2, list.getAdapter().getItemCount());
        View waiting = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("消防器材更换", text(waiting, R.id.tv_my_name));
        assertEquals("#消防安全#市场的灭火器快到期了，应该找谁更换？", text(waiting, R.id.tv_my_trends_content));
        // A question with no reply hides the reply view.
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_who_contents).getVisibility());

        View replied = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("#奖补资金申请#奖补资金申请需要哪些材料？", text(replied, R.id.tv_my_trends_content));
        assertEquals("回复：请参照申报指南准备申请表、营业执照等材料。", text(replied, R.id.tv_who_contents));
        // The sender and the time in brackets are joined with two spaces.
        assertEquals("示例服务站  (2024-06-02 15:00:00)", text(replied, R.id.tv_who_send));
        assertEquals("示例农贸市场", text(replied, R.id.tv_trends_location));

        ((ViewGroup) replied.findViewById(R.id.layout_nine)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageWatcher).getVisibility());
    }
}
