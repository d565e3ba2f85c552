package com.example.marketapply.ui.home.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.marketapply.R;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.ApplyDetailBean;
import com.example.marketapply.model.MyApplyItemBean;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.testing.ObjectStore;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * What the tests of the three application forms (J15-J19) share: opening a form as Home does,
 * typing, the pickers, adding pictures through the picker's result, tapping submit or save and
 * reading the toast, and looking the application up on the backend.
 */
public abstract class ApplyFormTest extends AppTest {

    protected Activity form;

    /** One check of the form: the message shown while the field is missing, and how to fill it. */
    protected static final class Step {
        final String message;
        final Runnable fill;

        Step(String message, Runnable fill) {
            this.message = message;
            this.fill = fill;
        }
    }

    @Before
    public void grantPickerPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Opens the form with the plain intent Home uses, and waits for its draft request. */
    protected <T extends Activity> T open(Class<T> cls) {
        int before = backend.calls("mkt/system/apply/getSaveInfo");
        T activity = Robolectric.buildActivity(cls, new Intent(context(), cls)).setup().get();
        form = activity;
        idleUntil(() -> backend.calls("mkt/system/apply/getSaveInfo") > before);
        pass(100);
        return activity;
    }

    protected void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Taps a row of the form, past the double-tap guard. */
    protected void tap(int id) {
        pass(600);
        form.findViewById(id).performClick();
        pass(10);
    }

    /** Opens a bottom-sheet picker by its row and chooses the choice with that id. */
    protected void choose(int rowId, int choiceId) {
        tap(rowId);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(choiceId).performClick();
        assertTrue(!sheet.isShowing());
    }

    /** Opens the date picker by its row and confirms the date it opens on (today). */
    protected void chooseToday(int rowId) {
        tap(rowId);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(root, "确定").performClick();
        pass(10);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the "+" cell of the grid and picks new pictures of these names in the picker. */
    protected void addPictures(int gridId, String... names) {
        RecyclerView grid = form.findViewById(gridId);
        pass(10);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        File[] files = new File[names.length];
        try {
            for (int i = 0; i < names.length; i++) {
                files[i] = picture(names[i]);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        pickPictures(form, files);
        pass(10);
    }

    /** Pictures shown in the grid (its cells but the "+" one). */
    protected int pictures(int gridId) {
        RecyclerView grid = form.findViewById(gridId);
        int count = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.tv_add_pic).getVisibility() != View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /** Taps submit or save and returns the message shown. */
    protected String tapForToast(int id) {
        int before = ShadowToast.shownToastCount();
        tap(id);
        idleUntil(() -> ShadowToast.shownToastCount() > before);
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Walks the checks: each missing field stops the submit with its own message, then gets filled. */
    protected void walkChecks(List<Step> steps) {
        for (Step step : steps) {
            assertEquals(step.message, tapForToast(R.id.tv_submit_but));
            step.fill.run();
        }
    }

    protected static void fill(List<Step> steps) {
        for (Step step : steps) {
            step.fill.run();
        }
    }

    /** The user's submitted application with this project name, in full, from the backend. */
    protected static ApplyDetailBean.DataBean submitted(String projectName) {
        RetrofitManager rm = RetrofitManager.getInstance(5, 1);
        MyApplyItemBean list = rm.getApplyList(1, 20, 1).toBlocking().first();
        for (MyApplyItemBean.RowsBean row : list.getRows()) {
            if (projectName.equals(row.getProjectName())) {
                return rm.getApplyDetail(row.getId()).toBlocking().first().getData();
            }
        }
        throw new AssertionError("not listed: " + projectName);
    }

    /** Checks that the value holds count URLs of the object store, each of them uploaded. */
    protected static void assertUploaded(String value, int count) {
        String[] urls = value.split(",");
        assertEquals(value, count, urls.length);
        String prefix = System.getProperty(ObjectStore.PROPERTY) + "hyimg/Scale/";
        for (String url : urls) {
            assertTrue(url, url.startsWith(prefix));
            idleUntil(() -> served(url));
        }
    }

    private static boolean served(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return connection.getResponseCode() == 200;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    protected static Step step(String message, Runnable fill) {
        return new Step(message, fill);
    }
}
