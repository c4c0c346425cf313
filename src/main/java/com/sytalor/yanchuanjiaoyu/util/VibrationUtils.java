/*
 * vibrate fetches the vibrator service and runs it once for the given milliseconds, doing nothing
 * when the service is absent.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * One short vibration.
 */
public class VibrationUtils {

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
