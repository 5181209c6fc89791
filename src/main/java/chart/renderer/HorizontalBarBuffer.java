package chart.renderer;

import c.d.a.a.e.c_2;
import c.d.a.a.e.h;
import c.d.a.a.h.b.a_2;

/**
 * Bar buffer for horizontal bars: the entry's x gives the vertical position
 * and its value the horizontal extent.
 */
public class HorizontalBarBuffer extends BarBuffer{


    public HorizontalBarBuffer(int i, int size, boolean stacked) {
        super(i, size, stacked);
    }

    @Override
    public void feed(a_2 dataProvider) {
        float size = ((h) dataProvider).g() * phaseX;
        float barWidthHalf = barWidth / 2f;

        h bar_chart = (h) dataProvider;
        
        for (int i = 0; i < size; i++) {
            
            c_2 e = (c_2) bar_chart.b(i);
            
            if ( e == null )
                continue;
            
            float x = e.e;
            float y = e.b;
            float[] vals = e.f;
            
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
                float negY = -e.h;
                
                // fill the stack
                for (int k = 0; k < vals.length; k++) {
                    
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
        
        bufferIndex = 0;
    }
}
