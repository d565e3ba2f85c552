package com.example.marketapply.utils.commonutils;

import android.os.SystemClock;

/**
 * The submit buttons' throttle, which the screens answer with "请不要点击太过频繁~". Its window is
 * longer than NoDoubleClickUtils' 500 ms, which those screens check first.
 */
public class SycClickUtils {

    /**
     * Shortest time between two accepted submits, in milliseconds.
     */
    private static final long MIN_INTERVAL = 1000;

    /**
     * Time of the last accepted submit; negative before the first one.
     */
    private static long lastClickTime = -1;

    /**
     * True when this tap comes less than 1 s after the last accepted one; otherwise the tap is
     * accepted and false returned. The first tap is always accepted. Uses
     * SystemClock.elapsedRealtime().
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
