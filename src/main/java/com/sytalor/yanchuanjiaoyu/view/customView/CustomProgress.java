/*
 * Builds and shows a loading dialog in one call: a centred spinner, a text line only when a
 * message is given, and the caller's choice of whether it can be cancelled.
 */
package com.sytalor.yanchuanjiaoyu.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * The app's loading dialog: a spinner with an optional message.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    /**
     * @param cancelable whether back or a tap outside closes it
     */
    public static CustomProgress show(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The layout is built in code, and NoBackGroundDialog is the dialog's theme.
        CustomProgress dialog = new CustomProgress(context, R.style.NoBackGroundDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        // Back and a tap outside both follow the one flag; cancelling by either runs
        // cancelListener, while a plain dismiss() does not.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // It is already showing when returned; the caller holds the result to dismiss it later.
        dialog.show();
        return dialog;
    }
}
