/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.DataSet): the entries of one series. */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;

    /** label names the series in a legend, which the stand-in charts don't draw. */
    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public List<T> getEntries() {
        return entries;
    }
}
