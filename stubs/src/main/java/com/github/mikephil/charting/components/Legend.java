/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Legend): a chart's legend (the stand-in chart draws none). */
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
