/*
 * Stand-in for PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView), which no registry serves:
 * a dialog with one wheel of options (their toString()); submit hands the chosen index to the listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> options = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        String[] shown = new String[Math.max(1, options.size())];
        shown[0] = "";
        for (int i = 0; i < options.size(); i++) {
            shown[i] = String.valueOf(options.get(i));
        }
        builder.dialog.begin();
        final NumberPicker wheel = builder.dialog.addWheel(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(builder.selected, shown.length - 1));
        builder.dialog.show(new Runnable() {
            @Override
            public void run() {
                if (!options.isEmpty()) {
                    // The view is null here; the library passes the clicked submit button.
                    builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
                }
            }
        });
    }

    public static class Builder {
        private final PickerDialog dialog;
        private final OnOptionsSelectListener listener;
        private int selected;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.dialog = new PickerDialog(context);
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            dialog.titleText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            dialog.submitText = text;
            return this;
        }

        public Builder setTitleSize(int size) {
            dialog.titleSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            // Ignored here; the library sets the wheels' text size.
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            dialog.outSideCancelable = cancelable;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            selected = option1;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            // Ignored: the stub always shows an AlertDialog, while the library shows a bottom
            // panel unless this is true.
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
