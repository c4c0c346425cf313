/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.BarData). */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }
}
