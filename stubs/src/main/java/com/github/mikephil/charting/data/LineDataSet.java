/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.LineDataSet). */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> entries, String label) {
        // Drops the label, which MPAndroidChart keeps and returns from getLabel().
        super(entries, label);
    }
}
