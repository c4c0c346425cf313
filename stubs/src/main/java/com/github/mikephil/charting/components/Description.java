/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Description): the text a chart shows in a corner (the stand-in chart shows none). */
package com.github.mikephil.charting.components;

public class Description {
    public void setText(String text) {
    }
}
