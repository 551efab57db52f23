/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a bar chart. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    protected BarChartRenderer mRenderer;
    protected boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarData getBarData() {
        return mData;
    }

    public BarChartRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepareTransformers();
        mRenderer.drawData(canvas);
    }
}
