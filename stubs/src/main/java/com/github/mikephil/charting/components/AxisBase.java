/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.AxisBase): an axis and its label formatter. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The stand-in charts label every entry, one step apart. */
    public void setGranularity(float granularity) {
    }

    /** The label shown for value: the formatter's text, or the value itself. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
