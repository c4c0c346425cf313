/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.AxisBase): an axis, handed to value formatters. */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
}
