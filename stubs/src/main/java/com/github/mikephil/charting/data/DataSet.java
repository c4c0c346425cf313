/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.DataSet): the entries of one series and its label. */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }
}
