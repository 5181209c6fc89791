/*
 * Same feeding as the vertical bar buffer with axes swapped: the entry's x fixes the rect's
 * vertical extent around it by half barWidth, and its values set the left and right edges. Rects
 * are still written as left, top, right, bottom, here with top = x + half width and bottom = x -
 * half width. Unlike the vertical version, a zero stack value always goes to the positive side. It
 * then yields a zero-width rect at the current positive end. bufferIndex is reset to 0 after each
 * feed.
 */
package chart.renderer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bar buffer for horizontal bars: the entry's x gives the vertical position
 * and its value the horizontal extent.
 */
public class HorizontalBarBuffer extends BarBuffer{


    public HorizontalBarBuffer(int i, int size, boolean stacked) {
        super(i, size, stacked);
    }

    @Override
    public void feed(IBarDataSet dataProvider) {
        // The same phaseX prefix rule applies: entries with index below count times phaseX are
        // fed.
        float size = dataProvider.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;

        
        for (int i = 0; i < size; i++) {
            
            BarEntry e = dataProvider.getEntryForIndex(i);
            
            if ( e == null )
                continue;
            
            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();
            
            // A plain bar runs from 0 to y horizontally: y = -2 gives left -2 and right 0, and
            // inverted gives left 0 and right -2.
            if (!stacked || vals == null) {
                
                float bottom = x - barWidthHalf;
                float top = x + barWidthHalf;
                float left, right;
                
                if (inverted) {
                    left = y >= 0 ? y : 0;
                    right = y <= 0 ? y : 0;
                } else {
                    right = y >= 0 ? y : 0;
                    left = y <= 0 ? y : 0;
                }
                
                // multiply the height of the rect with the phase
                if (right > 0)
                    right *= phaseY;
                else 
                    left *= phaseY;
                
                addBar(left, top, right, bottom);
                
            } else {
                
                float posY = 0f;
                // Negative segments start at minus the entry's negative sum and move toward zero,
                // so the last negative value ends at 0.
                float negY = -e.getNegativeSum();
                
                // fill the stack
                for (int k = 0; k < vals.length; k++) {
                    
                    // A value of 0 takes the positive branch, adding a zero-width rect at posY
                    // without moving it.
                    float value = vals[k];
                    float yEnd;
                    float yStart;
                    
                    // take into account the sign of the value
                    if (value >= 0f) {
                        yEnd = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        yEnd = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }
                    
                    float bottom = x - barWidthHalf;
                    float top = x + barWidthHalf;
                    float left, right;
                    
                    if (inverted) {
                        left = yEnd >= yStart ? yEnd : yStart;
                        right = yEnd <= yStart ? yEnd : yStart;
                    } else {
                        right = yEnd >= yStart ? yEnd : yStart;
                        left = yEnd <= yStart ? yEnd : yStart;
                    }

                    // multiply the height of the rect with the phase
                    left *= phaseY;
                    right *= phaseY;
                    
                    addBar(left, top, right, bottom);
                }
            }
        }
        
        // Resetting lets the renderer read rects from index 0 and the next feed overwrite them.
        bufferIndex = 0;
    }
}
