// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.model;

/** A start and end colour for a bar's gradient. */
public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
