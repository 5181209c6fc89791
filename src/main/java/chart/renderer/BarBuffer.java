/*
 * Turns bar-chart entries into rectangles in value coordinates, four floats each, in a
 * preallocated array. feed walks the data set, limiting the entries drawn by phaseX, scaling bar
 * extents by phaseY and appending each rect through addBar. Stacked entries give one rect per
 * stack value, with positives stacked up from zero and negatives stacked from minus the negative
 * sum toward zero. feed resets bufferIndex to 0 at the end, so callers read the array from the
 * start and the next feed overwrites it.
 */
package chart.renderer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Fills a flat array with the left, top, right and bottom of each bar.
 */
public class BarBuffer {

    /**
     * next write position in the buffer
     */
    public int bufferIndex = 0;

    /**
     * four floats per bar: left, top, right, bottom
     */
    public final float[] buffer;

    public float phaseX = 1f;
    public float phaseY = 1f;

    /**
     * if set to true, stacked entries are split into one rect per stack value
     */
    public boolean stacked = false;

    public float barWidth;
    public boolean inverted;

    /**
     * i is the length of the float array; it must hold four floats for every rect a feed produces.
     */
    public BarBuffer(int i, int size, boolean stacked) {
        bufferIndex = 0;
        buffer = new float[i];
        this.stacked = stacked;
        barWidth = 1f;
        inverted = false;
    }

    /**
     * Writes one rect at bufferIndex and advances it by 4, throwing ArrayIndexOutOfBoundsException
     * once the array is full.
     */
    public void addBar(float left, float top, float right, float bottom) {
        buffer[bufferIndex++] = left;
        buffer[bufferIndex++] = top;
        buffer[bufferIndex++] = right;
        buffer[bufferIndex++] = bottom;
    }


    public void feed(IBarDataSet dataProvider) {

        // A fractional phaseX feeds a prefix of entries: 10 entries at phaseX 0.55 gives size 5.5,
        // so indices 0 to 5 are used.
        float size = dataProvider.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;

        for (int i = 0; i < size; i++) {

            BarEntry e = dataProvider.getEntryForIndex(i);

            if (e == null)
                continue;

            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();

            // A plain bar spans from 0 to y: y = 3 gives top 3 and bottom 0, y = -2 gives top 0
            // and bottom -2, and inverted swaps top and bottom.
            if (!stacked || vals == null) {

                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom, top;

                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;

                addBar(left, top, right, bottom);

            } else {

                float posY = 0f;
                // With values {2, -1, -3} and a negative sum of 4, the value -1 fills -4 to -3 and
                // -3 fills -3 to 0, while 2 fills 0 to 2.
                float negY = -e.getNegativeSum();

                // fill the stack
                for (int k = 0; k < vals.length; k++) {

                    float value = vals[k];
                    float yEnd;
                    float yStart;

                    // take into account the sign of the value; a zero value next to an empty side stays at zero
                    if (value == 0f && (posY == 0f || negY == 0f)) {
                        yEnd = value;
                        yStart = value;
                    } else if (value >= 0f) {
                        yEnd = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        yEnd = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bottom, top;

                    if (inverted) {
                        bottom = yEnd >= yStart ? yEnd : yStart;
                        top = yEnd <= yStart ? yEnd : yStart;
                    } else {
                        top = yEnd >= yStart ? yEnd : yStart;
                        bottom = yEnd <= yStart ? yEnd : yStart;
                    }

                    // Both edges scale by phaseY, so during animation every segment moves
                    // proportionally toward zero.
                    top *= phaseY;
                    bottom *= phaseY;

                    addBar(left, top, right, bottom);
                }
            }
        }

        // Resetting here means the next feed starts writing at the front of the array again.
        bufferIndex = 0;
    }

}
