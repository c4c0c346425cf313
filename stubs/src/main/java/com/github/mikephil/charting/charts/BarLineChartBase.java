/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.BarLineChartBase). Chart
 * rendering is not rebuilt: this plain view keeps its axes and data and draws the entries simply
 * (bars or a line, scaled to the largest value) with each entry's x label from the x axis formatter
 * and the top value from the left axis formatter; no animation, legend or touch handling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class BarLineChartBase<D extends ChartData<?>> extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private D data;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    /** Draws the entries; x/y are the pixel centres of each entry, base the zero line. */
    protected abstract void drawEntries(Canvas canvas, float[] x, float[] y, float base, float slot);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        List<? extends Entry> entries = data.getDataSet().getEntries();
        if (entries.isEmpty() || getWidth() == 0) {
            return;
        }
        float max = 0;
        for (Entry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float density = getResources().getDisplayMetrics().density;
        float textSize = 10 * density;
        float top = textSize * 2;
        float base = getHeight() - textSize * 2;
        float slot = getWidth() / (float) entries.size();
        float[] x = new float[entries.size()];
        float[] y = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            x[i] = slot * (i + 0.5f);
            y[i] = max > 0 ? base - (base - top) * entries.get(i).getY() / max : base;
        }
        drawEntries(canvas, x, y, base, slot);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            canvas.drawText(xAxis.getFormattedLabel(entries.get(i).getX()), x[i], getHeight() - textSize / 2, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(axisLeft.getFormattedLabel(max), 0, textSize, paint);
    }
}
