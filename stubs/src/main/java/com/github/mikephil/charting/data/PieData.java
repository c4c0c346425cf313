/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.PieData): the data set a pie chart draws. */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
