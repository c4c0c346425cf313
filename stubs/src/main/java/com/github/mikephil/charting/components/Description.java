/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Description): the text a chart shows in a corner. */
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }
}
