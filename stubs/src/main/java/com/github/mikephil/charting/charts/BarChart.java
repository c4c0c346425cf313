/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.BarChart): see BarLineChartBase. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntries(Canvas canvas, float[] x, float[] y, float base, float slot) {
        // Every bar gets one fixed colour and 70% of its slot, unlike MPAndroidChart, which
        // colours bars from the data set and sizes them by the data's bar width.
        paint.setColor(Color.parseColor("#58AEF8"));
        for (int i = 0; i < x.length; i++) {
            canvas.drawRect(x[i] - slot * 0.35f, y[i], x[i] + slot * 0.35f, base, paint);
        }
    }
}
