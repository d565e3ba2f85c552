/*
 * Publishes posts from the square tab through ActivityReleaseTrends and checks what then appears
 * first in the square. openSquare keeps the controller in screen so closeMain can destroy it after
 * each test, and keeps main for the helpers; openRelease taps the publish button and builds the
 * release screen from the started Intent. The first test publishes text alone, then text with one
 * of two picked pictures after deleting the other, and checks the stored image list. The second
 * checks that a signed-out tap leads to login and that blank text is rejected with no add request.
 */
package com.example.marketapply.ui.square.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.testing.ObjectStore;
import com.example.marketapply.ui.login.LoginActivity;
import com.example.marketapply.ui.square.adapter.AllTrendsListAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** J39: publishing a post from the square, with and without pictures. */
public class ActivityReleaseTrendsTest extends AppTest {

    private ActivityController<MainActivity> screen;
    private MainActivity main;

    /** Ends the screen's bus subscriptions, which would outlive the test. */
    @After
    public void closeMain() {
        if (screen != null) {
            screen.destroy();
        }
    }

    private void openSquare() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        main.findViewById(R.id.tv_tab_square).performClick();
        pass(10);
    }

    /**
     * Every poll of idleUntil first calls pass(20) and only then evaluates done; it is used for
     * conditions on list rows and grid cells.
     */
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

    /**
     * Needs openSquare first, since it taps through main; the release screen is built by the test
     * from the Intent that awaitStarted returns.
     */
    private ActivityReleaseTrends openRelease() {
        tap(main.findViewById(R.id.ll_release_but));
        Intent intent = awaitStarted(main, ActivityReleaseTrends.class);
        return Robolectric.buildActivity(ActivityReleaseTrends.class, intent).setup().get();
    }

    /** The first row of the square once it shows this text. */
    private View firstPost(String content) {
        // Scrolling to 0 keeps the first row laid out, since findViewHolderForAdapterPosition
        // gives null for a position that is not laid out; the wait also covers the list refreshing
        // after the post.
        RecyclerView list = main.findViewById(R.id.rv_my_trends);
        list.scrollToPosition(0);
        until(() -> {
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return first != null && content.equals(((TextView) first.itemView.findViewById(R.id.tv_my_trends_content)).getText().toString());
        });
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aPostWithoutAndWithPicturesIsPublishedAndShownFirstInTheSquare() throws Exception {
        withObjectStore();
        signIn(PHONE);
        openSquare();
        ActivityReleaseTrends release = openRelease();
        assertEquals("发布动态", ((TextView) release.findViewById(R.id.title_content)).getText().toString());
        ((EditText) release.findViewById(R.id.et_trends_content)).setText("今天进了一批新鲜蔬菜");
        tap(release.findViewById(R.id.tv_send_trends));
        awaitToast("发布成功!");
        assertTrue(release.isFinishing());
        // A post without pictures hides its picture grid entirely.
        assertEquals(View.GONE, firstPost("今天进了一批新鲜蔬菜").findViewById(R.id.layout_nine).getVisibility());

        // Granted before the second release screen opens, as only that screen's add cell is tapped
        // to pick pictures.
        shadowOf(release.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity withPictures = openRelease();
        RecyclerView grid = withPictures.findViewById(R.id.recycler);
        // The empty grid has one cell, the add cell; two picked pictures bring it to three.
        until(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        pickPictures(withPictures, picture("market1.jpg"), picture("market2.jpg"));
        until(() -> grid.getChildCount() == 3);
        // the second picture is taken out again; the third cell is the "+" cell
        tap(grid.getChildAt(1).findViewById(R.id.tv_del_pic));
        // Deleting one picture leaves one picture cell and the add cell.
        until(() -> grid.getChildCount() == 2);
        ((EditText) withPictures.findViewById(R.id.et_trends_content)).setText("市场新貌");
        tap(withPictures.findViewById(R.id.tv_send_trends));
        until(withPictures::isFinishing);

        ViewGroup pictures = firstPost("市场新貌").findViewById(R.id.layout_nine);
        assertEquals(1, pictures.getChildCount());
        String images = ((AllTrendsListAdapter) ((RecyclerView) main.findViewById(R.id.rv_my_trends)).getAdapter()).getItem(0).getImages();
        // The stored images string must start with the ObjectStore.PROPERTY system property's
        // value and hold no comma, so only the remaining picture was sent.
        assertTrue(images, images.startsWith(System.getProperty(ObjectStore.PROPERTY)) && !images.contains(","));
    }

    @Test
    public void publishingAsksForLoginAndAnEmptyPostIsNotSent() {
        openSquare();
        // Without signIn the publish button leads to LoginActivity; the same test then signs in
        // and reuses main.
        tap(main.findViewById(R.id.ll_release_but));
        awaitStarted(main, LoginActivity.class);

        signIn(PHONE);
        ActivityReleaseTrends release = openRelease();
        ((EditText) release.findViewById(R.id.et_trends_content)).setText("   ");
        tap(release.findViewById(R.id.tv_send_trends));
        awaitToast("请填写此刻的想法");
        pass(100);
        assertEquals(0, backend.calls("mkt/system/dynamic/add"));
        assertTrue(!release.isFinishing());
    }
}
