/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.PieDataSet): slices, their colours and label. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }


    /** Colours repeat from the first when there are more slices than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
