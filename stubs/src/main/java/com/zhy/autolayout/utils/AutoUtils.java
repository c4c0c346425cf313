/*
 * Stand-in for AutoLayout (com.zhy.autolayout.utils.AutoUtils), which no registry serves. Scaling
 * follows a design size declared in the manifest (meta-data design_width / design_height); with
 * none declared, as in this app, sizes stay as the layout gives them.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public final class AutoUtils {

    private AutoUtils() {
    }

    public static void auto(View view) {
        float scale = scale(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (scale == 1f || params == null) {
            return;
        }
        if (params.width > 0) {
            params.width = (int) (params.width * scale);
        }
        if (params.height > 0) {
            params.height = (int) (params.height * scale);
        }
        view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
    }

    private static float scale(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            int designWidth = meta == null ? 0 : meta.getInt("design_width", 0);
            return designWidth > 0 ? context.getResources().getDisplayMetrics().widthPixels / (float) designWidth : 1f;
        } catch (PackageManager.NameNotFoundException e) {
            return 1f;
        }
    }
}
