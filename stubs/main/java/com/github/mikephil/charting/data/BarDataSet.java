// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of bar entries with their colours. */
public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    /**
     * Kept but never read: unlike MPAndroidChart, no legend shows it.
     */
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private List<GradientColor> gradientColors;
    private boolean drawValues = true;
    private float yMin;
    private float yMax;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
        colors.add(0xFF8CEAFF);
        notifyDataSetChanged();
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    /** Recomputes the smallest and largest value. */
    public void notifyDataSetChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarEntry e : values) {
            float low = e.getYVals() == null ? e.getY() : -e.getNegativeSum();
            float high = e.getYVals() == null ? e.getY() : e.getY() + e.getNegativeSum();
            yMin = Math.min(yMin, low);
            yMax = Math.max(yMax, high);
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        this.gradientColors = gradientColors;
    }

    /** The gradient for the given bar (cycling), or null when none is set. */
    public GradientColor getGradientColor(int index) {
        if (gradientColors == null || gradientColors.isEmpty()) {
            return null;
        }
        return gradientColors.get(index % gradientColors.size());
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }
}
