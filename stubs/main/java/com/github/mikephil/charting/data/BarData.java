// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets a bar chart shows. */
public class BarData {
    private final List<IBarDataSet> dataSets;

    public BarData(List<? extends IBarDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    /** Lets each data set recompute its range. */
    public void notifyDataChanged() {
        for (IBarDataSet set : dataSets) {
            if (set instanceof BarDataSet) {
                ((BarDataSet) set).notifyDataSetChanged();
            }
        }
    }
}
