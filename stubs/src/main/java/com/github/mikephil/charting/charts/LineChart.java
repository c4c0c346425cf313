/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.LineChart): see BarLineChartBase. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntries(Canvas canvas, float[] x, float[] y, float base, float slot) {
        // The line colour, stroke width and circle radius are fixed, unlike MPAndroidChart, which
        // takes them from the data set.
        paint.setColor(Color.parseColor("#58AEF8"));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (int i = 1; i < x.length; i++) {
            canvas.drawLine(x[i - 1], y[i - 1], x[i], y[i], paint);
        }
        for (int i = 0; i < x.length; i++) {
            canvas.drawCircle(x[i], y[i], 3 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
