// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

/** An axis, whose grid lines can be switched off. */
public class AxisBase extends ComponentBase {
    /**
     * Stored but never read: unlike MPAndroidChart, grid lines are not drawn either way.
     */
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
