// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

/** One bar: its x position and value, or the stacked values it sums. */
public class BarEntry {
    private final float x;
    private final float y;
    private final float[] yVals;
    private float negativeSum;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
        this.yVals = null;
    }

    public BarEntry(float x, float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
            if (v < 0f) {
                negativeSum -= v;
            }
        }
        this.x = x;
        this.y = sum;
        this.yVals = vals;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float[] getYVals() {
        return yVals;
    }

    /** Sum of the absolute values of the negative stacked values. */
    public float getNegativeSum() {
        return negativeSum;
    }
}
