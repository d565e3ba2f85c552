/*
 * Submits questions from the square through ActivitySubmitQuestion and checks them afterwards in
 * ActivityMyQuestion. openQuestion signs in and builds the main screen only on its first call,
 * keeping the controller in screen, so later calls reuse it and closeMain can destroy it. The
 * first test sends a question with a chosen type and no picture, then one with a picture, and
 * expects both newest first with the type between # marks before the detail. The second checks
 * that a blank title or an empty detail gives its own toast and no request.
 */
package com.example.marketapply.ui.square.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.mine.activities.ActivityMyQuestion;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** J40: a question from the square, with its type, and how it then shows under my questions. */
public class ActivitySubmitQuestionTest extends AppTest {

    private ActivityController<MainActivity> screen;

    /** Ends the main screen's bus subscriptions, which would outlive the test. */
    @After
    public void closeMain() {
        if (screen != null) {
            screen.destroy();
        }
    }

    private static void until(BooleanSupplier done) {
        idleUntil(() -> {
            pass(20);
            return done.getAsBoolean();
        });
    }

    private static void tap(View view) {
        pass(600);
        view.performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens the question screen from the square, as a signed-in user. */
    private ActivitySubmitQuestion openQuestion() {
        // screen is null only on the first call in a test: sign in and open the square once; a
        // later call just taps the question button again on the same main screen.
        if (screen == null) {
            signIn(PHONE);
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            screen.get().findViewById(R.id.tv_tab_square).performClick();
            pass(10);
        }
        MainActivity main = screen.get();
        tap(main.findViewById(R.id.ll_refer_but));
        Intent intent = awaitStarted(main, ActivitySubmitQuestion.class);
        return Robolectric.buildActivity(ActivitySubmitQuestion.class, intent).setup().get();
    }

    private static void fill(ActivitySubmitQuestion question, String title, String detail) {
        ((EditText) question.findViewById(R.id.et_question_title)).setText(title);
        ((EditText) question.findViewById(R.id.et_question_detail)).setText(detail);
    }

    @Test
    public void questionsWithoutAndWithAPictureAreSentAndShownUnderMyQuestionsWithTheirType() throws Exception {
        withObjectStore();
        ActivitySubmitQuestion question = openQuestion();
        assertEquals("问题反馈", text(question.findViewById(R.id.title_content)));
        RecyclerView types = question.findViewById(R.id.rv_my_question);
        // The type row shows eight types; the fourth one is chosen for the first question.
        until(() -> types.getChildCount() == 8);
        assertEquals("疫情防控", text(types.getChildAt(3).findViewById(R.id.tv_tab)));
        tap(types.getChildAt(3).findViewById(R.id.tv_tab));
        fill(question, "测温点设置", "入口测温点应设在哪里？");
        tap(question.findViewById(R.id.tv_send_trends));
        until(question::isFinishing);

        shadowOf(question.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActivitySubmitQuestion withPicture = openQuestion();
        RecyclerView grid = withPicture.findViewById(R.id.recycler);
        until(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        pickPictures(withPicture, picture("stall.jpg"));
        // One picture gives two cells, the picture and the add cell.
        until(() -> grid.getChildCount() == 2);
        // No type is tapped for this question, and the assertions below expect a type prefix
        // different from the first question's.
        fill(withPicture, "摊位破损", "摊位台面破损，如何申请维修？");
        tap(withPicture.findViewById(R.id.tv_send_trends));
        until(withPicture::isFinishing);

        ActivityMyQuestion mine = Robolectric.buildActivity(ActivityMyQuestion.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_my_question);
        // Four questions are expected in all, the two sent here among them; waiting for position 1
        // to be bound lets both new rows be read.
        until(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);
        // Position 0 is the question sent last, so the list shows the newest first.
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("摊位破损", text(newest.findViewById(R.id.tv_my_name)));
        assertEquals("#消防安全#摊位台面破损，如何申请维修？", text(newest.findViewById(R.id.tv_my_trends_content)));
        // The question with a picture shows one image, while the one without hides its picture
        // grid.
        assertEquals(1, ((ViewGroup) newest.findViewById(R.id.layout_nine)).getChildCount());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("测温点设置", text(first.findViewById(R.id.tv_my_name)));
        assertEquals("#疫情防控#入口测温点应设在哪里？", text(first.findViewById(R.id.tv_my_trends_content)));
        assertEquals(View.GONE, first.findViewById(R.id.layout_nine).getVisibility());
    }

    @Test
    public void aQuestionWithoutTitleOrDetailIsNotSent() {
        ActivitySubmitQuestion question = openQuestion();
        // A title of one space is rejected like an empty one; each missing field gives its own
        // toast, and neither attempt reaches feedback/add or closes the screen.
        fill(question, " ", "入口测温点应设在哪里？");
        tap(question.findViewById(R.id.tv_send_trends));
        awaitToast("请概述您的问题");
        fill(question, "测温点设置", "");
        tap(question.findViewById(R.id.tv_send_trends));
        awaitToast("请详细描述您的问题");
        pass(100);
        assertEquals(0, backend.calls("mkt/system/feedback/add"));
        assertTrue(!question.isFinishing());
    }
}
