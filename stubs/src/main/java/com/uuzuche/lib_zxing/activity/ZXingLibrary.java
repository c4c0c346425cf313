/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.ZXingLibrary): the library sizes its
 * camera viewfinder from the screen here. The stand-in scanner has no viewfinder, so it only keeps
 * the screen density for the views it builds.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {

    static float density = 1f;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }
}
