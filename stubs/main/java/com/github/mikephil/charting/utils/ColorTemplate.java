// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * MATERIAL_COLORS here are the stub's own four colours, not the ones MPAndroidChart defines.
 */
public class ColorTemplate {
    /** Four material colours: blue, orange, red, green. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(255, 152, 0),
            Color.rgb(244, 67, 54), Color.rgb(76, 175, 80)
    };

    public static List<Integer> createColors(int[] colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) {
            list.add(c);
        }
        return list;
    }
}
