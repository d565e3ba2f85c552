package com.example.marketapply.utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes too soon after the last accepted one.
 */
public class NoDoubleClickUtils {

    /**
     * Shortest time between two accepted taps, in milliseconds.
     */
    private static final long MIN_INTERVAL = 500;

    /**
     * Time of the last accepted tap; negative before the first one.
     */
    private static long lastClickTime = -1;

    /**
     * True when this tap comes less than 500 ms after the last accepted one (the tap is then to be
     * ignored); otherwise the tap is accepted and false returned. The first tap is always
     * accepted. Uses SystemClock.elapsedRealtime().
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
