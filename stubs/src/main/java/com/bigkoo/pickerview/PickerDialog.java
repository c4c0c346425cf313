/*
 * Stand-in for PickerView 3.x (com.bigkoo.pickerview), which no registry serves: the dialog both
 * pickers show, built in code: a title, a row of NumberPicker wheels, and cancel/submit buttons
 * (AlertDialog BUTTON_NEGATIVE / BUTTON_POSITIVE, showing the texts given to the builder).
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

class PickerDialog {

    String titleText = "";
    String cancelText = "取消";
    String submitText = "确定";
    int titleSize = 18;
    boolean outSideCancelable = true;

    private final Context context;
    private LinearLayout wheels;

    PickerDialog(Context context) {
        this.context = context;
    }

    /** Starts a fresh row of wheels for the next show(). */
    void begin() {
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
    }

    /** Adds a wheel, followed by its label when one is given. */
    NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            wheels.addView(text);
        }
        return wheel;
    }

    void show(final Runnable onSubmit) {
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(wheels)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit.run();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
