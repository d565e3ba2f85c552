package com.example.marketapply.ui.home.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J34: the advert page of a newsId; back steps back through the links followed, 关闭 closes. */
public class AdvertisementWebActivityTest extends AppTest {

    @Test
    public void showsTheAdvertPageOfItsNewsId() {
        Intent intent = new Intent(context(), AdvertisementWebActivity.class).putExtra("newsId", 7);
        AdvertisementWebActivity screen = Robolectric.buildActivity(AdvertisementWebActivity.class, intent).setup().get();
        assertEquals("咨询详情", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        WebView web = screen.findViewById(R.id.web_view);
        String page = "http://203.0.113.29:8082/?newsId=7";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // A link followed inside the page opens in the same view and shows 关闭.
        View close = screen.findViewById(R.id.bt_close);
        assertEquals(View.GONE, close.getVisibility());
        String link = "http://203.0.113.29:8082/detail";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, close.getVisibility());

        // Robolectric's WebView keeps no history: enter the two pages as a loading WebView would.
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory(link);
        pass(600);
        screen.findViewById(R.id.ll_top_back).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        pass(600);
        close.performClick();
        assertTrue(screen.isFinishing());
    }
}
