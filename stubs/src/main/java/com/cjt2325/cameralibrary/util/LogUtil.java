/* Stand-in for CameraLibrary (com.cjt2325.cameralibrary.util.LogUtil): error logging. */
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
