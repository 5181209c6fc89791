// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Constant speed. */
    public static final EasingFunction Linear = input -> input;
}
