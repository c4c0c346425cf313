/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.PieDataSet): slices and their colours. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private int[] colors = {0xFF8CEAFF};

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** The stand-in chart draws no value labels. */
    public void setDrawValues(boolean enabled) {
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** Colours repeat from the first when there are more slices than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
