package com.sytalor.yanchuanjiaoyu.util;

import android.os.SystemClock;

/**
 * Guards buttons against double taps: a click is let through only when the last one let through
 * is at least a second old.
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when this click may go on; false for a repeat within a second of the last accepted one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
