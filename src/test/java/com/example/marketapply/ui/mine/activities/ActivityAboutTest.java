/*
 * Checks that About shows its title and the version name "1.0", and that the back button finishes
 * the screen.
 */
package com.example.marketapply.ui.mine.activities;

import com.example.marketapply.testing.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.marketapply.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J46: About shows the manifest's version name. */
public class ActivityAboutTest extends AppTest {

    @Test
    public void showsTheVersionNameAndGoesBack() {
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, new Intent()).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.title_content)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_versions_code)).getText().toString());
        // Advances the clock before the back tap so it is not refused as too fast.
        pass(600);
        about.findViewById(R.id.iv_back_but).performClick();
        assertTrue(about.isFinishing());
    }
}
