/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.PieEntry): one slice value. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    /** data is the caller's object for the slice; the stand-in draws no labels, so it is not kept. */
    public PieEntry(float value, Object data) {
        super(0, value);
    }

    public float getValue() {
        return getY();
    }
}
