/*
 * Keeps one CustomProgress in a static field, so each show closes the earlier dialog before
 * creating a new one, and dismiss closes it while swallowing any exception.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;

import com.sytalor.yanchuanjiaoyu.view.customView.CustomProgress;

public class DialogUtils {

    private static CustomProgress progress;

    public static void dismiss() {

        try {
            if (null != progress && progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception e) {

        }
    }
    /**
     * Needs an earlier show call, because progress stays null until then.
     */
    public static boolean CustomProgressIsShowing(){
        return  progress.isShowing();
    }
    public static CustomProgress show(Context context, String message, boolean timeable) {
        dismiss();
        progress = CustomProgress.show(context, message, timeable, null);
        return progress;
    }

    public static CustomProgress show(Context context) {
        if (progress == null) {
            progress = CustomProgress.show(context, "", false, null);
        } else {
            // Calls dismiss until isShowing reports false before replacing the dialog.
            while (progress.isShowing()) {
                progress.dismiss();
            }
            progress = CustomProgress.show(context, "", false, null);
        }
        return progress;
    }
}
