package com.example.marketapply.utils.overscroll;

import android.view.View;
import android.widget.ScrollView;

/**
 * Over-scroll of the settings screens' scroll views.
 */
public class OverScrollDecoratorHelper {

    /**
     * Lets the scroll view show its over-scroll effect at both ends, whatever its content size.
     */
    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
