/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Legend): whether a chart shows its legend. */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
