/*
 * Both overloads show a short toast: the text one through Utils.showToast, the resource one
 * directly through Toast.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {

    public static void show(Context context, String message) {
        Utils.showToast(context, message);
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
