/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.ChartData): the series a chart draws. */
package com.github.mikephil.charting.data;

public abstract class ChartData<S extends DataSet<? extends Entry>> {
    private final S dataSet;

    public ChartData(S dataSet) {
        this.dataSet = dataSet;
    }

    public S getDataSet() {
        return dataSet;
    }
}
