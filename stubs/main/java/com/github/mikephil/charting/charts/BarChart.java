// A small stand-in for the MPAndroidChart library, written for this project from its callers:
// a View that draws each data set's bars with the project's BarBuffer and animates with its ChartAnimator.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import chart.animation.ChartAnimator;
import chart.renderer.BarBuffer;

public class BarChart extends View {
    public final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    /**
     * These flags are only stored; unlike MPAndroidChart, nothing here reads them, so they change
     * nothing that is drawn.
     */
    private int maxVisibleValueCount;
    private boolean pinchZoom;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Grows the bars from the bottom over the given time. */
    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank, unlike MPAndroidChart, which draws its no-data text.
        if (data == null) {
            return;
        }
        // Only bar rectangles are drawn: unlike MPAndroidChart, no axes, grid lines, legend,
        // description or value labels appear, whatever they are set to.
        float pad = 8 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * pad;
        float height = getHeight() - 2 * pad;
        for (IBarDataSet item : data.getDataSets()) {
            BarDataSet set = (BarDataSet) item;
            int count = set.getEntryCount();
            BarBuffer buffer = new BarBuffer(count * 4, 1, false);
            buffer.phaseY = animator.phaseY;
            buffer.feed(set);
            float minY = Math.min(0f, set.getYMin());
            float maxY = Math.max(set.getYMax(), 1f);
            for (int i = 0; i < count; i++) {
                float left = pad + (buffer.buffer[i * 4] + 0.5f) / count * width;
                float top = pad + (maxY - buffer.buffer[i * 4 + 1]) / (maxY - minY) * height;
                float right = pad + (buffer.buffer[i * 4 + 2] + 0.5f) / count * width;
                float bottom = pad + (maxY - buffer.buffer[i * 4 + 3]) / (maxY - minY) * height;
                GradientColor gradient = set.getGradientColor(i);
                if (gradient != null) {
                    paint.setShader(new LinearGradient(left, bottom, left, top,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    paint.setShader(null);
                    paint.setColor(set.getColor(i));
                }
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
