/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: the settings of an axis. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mValueFormatter;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected int mAxisLineColor = 0xFF808080;
    protected int mGridColor = 0xFFC0C0C0;
    protected float mGridLineWidth = 1f;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    /** The minimum the app set, or 0. */
    public float getAxisMinimumOrZero() {
        return mCustomAxisMin ? mAxisMinimum : 0f;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }
}
