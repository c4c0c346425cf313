/*
 * Static screen helpers: dp-to-px via Utils, showing or hiding the soft keyboard for the focused
 * view, and rendering a view into a bitmap.
 */
package com.sytalor.yanchuanjiaoyu.util.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sytalor.yanchuanjiaoyu.util.Utils;

/**
 * Screen helpers: dp to px, the soft keyboard, drawing a view to a bitmap.
 */
public class UiUtils {

    public static int Dp2Px(Context context, float dp) {
        return Utils.dip2px(context, dp);
    }

    public static void showInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view there is nothing to type into, so the call does nothing.
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void dismissInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            // Hiding goes through the focused view's window token; with no focus the keyboard is
            // left as it is.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The view as drawn now, on a white background.
     */
    public static Bitmap loadBitmapFromView(View view) {
        // createBitmap rejects a zero size, so a view not yet laid out yields a 1x1 white bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
