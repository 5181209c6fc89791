/*
 * Unit tests of the chart's bar buffers and animator. A data set of BarEntry values is fed in, and
 * the flat buffer is compared as left, top, right, bottom: four floats per bar or stack segment.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chart.animation.ChartAnimator;
import chart.renderer.BarBuffer;
import chart.renderer.HorizontalBarBuffer;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    private static BarDataSet set(BarEntry... entries) {
        return new BarDataSet(new ArrayList<>(Arrays.asList(entries)), "test");
    }

    @Test
    public void barBufferScalesPlainNegativeInvertedAndStackedBars() {
        BarBuffer plain = new BarBuffer(8, 1, false);
        plain.phaseY = 0.5f;
        plain.feed(set(new BarEntry(0f, 4f), new BarEntry(1f, -2f)));
        // With phaseY 0.5, the bar at x 0, y 4 spans -0.5 to 0.5 with top 2 and bottom 0. The bar
        // with y -2 gets top 0 and bottom -1, so negative bars hang below zero.
        assertArrayEquals(new float[]{-0.5f, 2f, 0.5f, 0f, 0.5f, 0f, 1.5f, -1f}, plain.buffer, 0.001f);

        BarBuffer inverted = new BarBuffer(4, 1, false);
        inverted.inverted = true;
        inverted.feed(set(new BarEntry(0f, 4f)));
        // Inverted swaps top and bottom, so y 4 is stored as top 0 and bottom 4.
        assertArrayEquals(new float[]{-0.5f, 0f, 0.5f, 4f}, inverted.buffer, 0.001f);

        BarBuffer stacked = new BarBuffer(12, 1, true);
        stacked.feed(set(new BarEntry(0f, new float[]{3f, -2f, 1f})));
        // For the stacked values 3, -2 and 1, the positives pile up from zero (0 to 3, then 3 to
        // 4) and the negatives pile down separately (0 to -2).
        assertArrayEquals(new float[]{-0.5f, 3f, 0.5f, 0f, -0.5f, 0f, 0.5f, -2f, -0.5f, 4f, 0.5f, 3f},
                stacked.buffer, 0.001f);
    }

    @Test
    public void horizontalBarBufferSwapsTheAxes() {
        HorizontalBarBuffer plain = new HorizontalBarBuffer(8, 1, false);
        plain.feed(set(new BarEntry(1f, 4f), new BarEntry(2f, -3f)));
        // Here x becomes the vertical span: x 1 gives top 1.5 and bottom 0.5, and y 4 gives left 0
        // and right 4.
        assertArrayEquals(new float[]{0f, 1.5f, 4f, 0.5f, -3f, 2.5f, 0f, 1.5f}, plain.buffer, 0.001f);

        HorizontalBarBuffer stacked = new HorizontalBarBuffer(8, 1, true);
        stacked.feed(set(new BarEntry(0f, new float[]{2f, -1f})));
        assertArrayEquals(new float[]{0f, 0.5f, 2f, -0.5f, -1f, 0.5f, 0f, -0.5f}, stacked.buffer, 0.001f);
    }

    @Test
    public void animateYMovesPhaseYFromZeroToOne() {
        List<Float> seen = new ArrayList<>();
        ChartAnimator[] animator = new ChartAnimator[1];
        // The one-element array lets the listener read the animator that it is being built with.
        animator[0] = new ChartAnimator(animation -> seen.add(animator[0].phaseY));
        animator[0].animateY(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Collections.min(seen) < 0.5f);
        assertEquals(1f, animator[0].phaseY, 0.001f);
    }
}
