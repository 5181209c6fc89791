/*
 * Animates a Y phase for charts: animateY runs an ObjectAnimator from 0 to 1 that sets phaseY each
 * frame. It then calls the supplied update listener so the owner can redraw with the new phase.
 */
package chart.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.github.mikephil.charting.animation.Easing;

public class ChartAnimator {
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public float phaseY = 1f;
    public float phaseX = 1f;

    /**
     * Called by the ObjectAnimator of animateY for each frame.
     */
    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Animates the "phaseY" property from 0 to 1 over the given duration.
     */
    public void animateY(int durationMillis) {
        Easing.EasingFunction easing = Easing.Linear;
        // The property name must match setPhaseY, which ObjectAnimator finds by reflection; the
        // listener runs after each value is set.
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        objectAnimatorY.setInterpolator(easing);
        objectAnimatorY.setDuration(durationMillis);
        objectAnimatorY.addUpdateListener(updateListener);
        objectAnimatorY.start();
    }
}
