/*
 * Shows a year and a month wheel as a full-width sheet at the bottom of the screen. initView fills
 * both wheels and selects the current year and month. initListener wires cancel, which simply
 * finishes, and confirm, which returns the two selected strings. The overridden finish adds the
 * slide-out animation, so every way of closing uses it.
 */
package com.alreto.device_management_sdk.ui.activity.pop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.utils.MyUtils;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet month picker of the statistics: returns "year" (yyyy) and "month" (MM) with
 * RESULT_OK; cancel or a tap outside returns nothing. Starts on the current month.
 */
public class DmTimeSelectActivity extends AppCompatActivity {
    /**
     * Both wheels display Strings, which is why the selected items are cast to String in the
     * confirm handler.
     */
    WheelView wheelYear, wheelMonth;
    TextView tvCancel, tvSure;
    List<String> years = new ArrayList<>();
    List<String> months = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_activity_time_select);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is stretched to the display's full width. Together with bottom gravity, this
        // makes the dialog-style activity appear as a bottom sheet.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        // A tap outside the window closes the activity through finish, without a result, just like
        // cancel.
        setFinishOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initView() {
        wheelYear = findViewById(R.id.wheelYear);
        wheelMonth = findViewById(R.id.wheelMonth);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        // The years run from 2000 through the current year inclusive. For a current year N the
        // list has N - 1999 entries, and the last one, at index size - 1, is preselected.
        int currentYear = Integer.parseInt(MyUtils.getCurrentCustomTime("yyyy"));
        for (int i = 2000; i <= currentYear; i++) {
            years.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            // Single-digit months are zero-padded, so the returned "month" always has two digits:
            // 3 becomes "03", while 11 stays "11".
            months.add(i < 10 ? "0" + i : i + "");
        }
        initWheel(wheelYear, years, years.size() - 1);
        // The list index is the month minus one. For a current "MM" of "07" the index is 6, which
        // selects "07".
        initWheel(wheelMonth, months, Integer.parseInt(MyUtils.getCurrentCustomTime("MM")) - 1);
    }

    private void initWheel(WheelView wheelView, List<String> data, int selection) {
        MyUtils.setWheelStyle(wheelView);
        wheelView.setWheelData(data);
        wheelView.setSelection(selection);
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras go onto the launching intent, which is returned as the result data.
                // The caller reads "year" and "month" from it.
                setResult(RESULT_OK, getIntent().putExtra("year", (String) wheelYear.getSelectionItem())
                        .putExtra("month", (String) wheelMonth.getSelectionItem()));
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Every way of closing calls finish(): cancel, confirm and a tap outside. Putting the exit
        // animation here applies it to all three.
        overridePendingTransition(R.anim.anim_f100_0, R.anim.anim_0_100);
    }
}
