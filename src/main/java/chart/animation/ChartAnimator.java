package chart.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public float phaseY = 1f;
    public float phaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Animates the "phaseY" property from 0 to 1 over the given duration.
     */
    public void animateY(int durationMillis) {
        b_2.c0 easing = b_2.a;
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        objectAnimatorY.setInterpolator(easing);
        objectAnimatorY.setDuration(durationMillis);
        objectAnimatorY.addUpdateListener(updateListener);
        objectAnimatorY.start();
    }
}
