/*
 * Stand-in for PickerView 3.x (com.bigkoo.pickerview.TimePickerView), which no registry serves:
 * a dialog with year/month/day(/hour/minute) wheels; submit hands the chosen Date to the listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH, YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private Calendar date;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        this.date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        final PickerDialog dialog = builder.dialog;
        final Calendar start = builder.start;
        final Calendar end = builder.end;
        String[] labels = builder.labels;
        dialog.begin();
        final NumberPicker year = dialog.addWheel(labels[0]);
        year.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        year.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        year.setValue(date.get(Calendar.YEAR));
        final NumberPicker month = dialog.addWheel(labels[1]);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(date.get(Calendar.MONTH) + 1);
        final NumberPicker day = builder.type == Type.YEAR_MONTH ? null : dialog.addWheel(labels[2]);
        if (day != null) {
            day.setMinValue(1);
            // The wheel runs 1 to 31 whatever the month, and submit clamps the day instead; for
            // example, 31 in February 2023 gives 28. The library's day wheel follows the chosen
            // month.
            day.setMaxValue(31);
            day.setValue(date.get(Calendar.DAY_OF_MONTH));
        }
        final NumberPicker hour = builder.type == Type.YEAR_MONTH_DAY_HOUR_MIN ? dialog.addWheel(labels[3]) : null;
        final NumberPicker minute = hour != null ? dialog.addWheel(labels[4]) : null;
        if (hour != null) {
            hour.setMinValue(0);
            hour.setMaxValue(23);
            hour.setValue(date.get(Calendar.HOUR_OF_DAY));
            minute.setMinValue(0);
            minute.setMaxValue(59);
            minute.setValue(date.get(Calendar.MINUTE));
        }
        dialog.show(new Runnable() {
            @Override
            public void run() {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(Calendar.YEAR, year.getValue());
                chosen.set(Calendar.MONTH, month.getValue() - 1);
                int maxDay = chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
                chosen.set(Calendar.DAY_OF_MONTH, day == null ? 1 : Math.min(day.getValue(), maxDay));
                if (hour != null) {
                    chosen.set(Calendar.HOUR_OF_DAY, hour.getValue());
                    chosen.set(Calendar.MINUTE, minute.getValue());
                }
                // Out-of-range picks are clamped to start or end here; the library's wheels never
                // offer them.
                if (start != null && chosen.before(start)) {
                    chosen = (Calendar) start.clone();
                }
                if (end != null && chosen.after(end)) {
                    chosen = (Calendar) end.clone();
                }
                date = chosen;
                // The view is null here; the library passes the clicked button.
                builder.listener.onTimeSelect(chosen.getTime(), null);
            }
        });
    }

    public static class Builder {
        private final PickerDialog dialog;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar start, end, date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.dialog = new PickerDialog(context);
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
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

        public Builder setContentSize(int size) {
            // Ignored; the library sets the wheels' text size.
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            dialog.outSideCancelable = cancelable;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            // Ignored: the stub always uses an AlertDialog, unlike the library's default bottom
            // panel.
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
