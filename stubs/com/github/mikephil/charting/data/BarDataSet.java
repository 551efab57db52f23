/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a bar data set. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<GradientColor> mGradientColors;
    private int mBarShadowColor = 0xFFD7D7D7;
    private float mBarBorderWidth;
    private int mBarBorderColor = 0xFF000000;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientColors = new ArrayList<>();
        mGradientColors.add(new GradientColor(startColor, endColor));
    }

    @Override
    public GradientColor getGradientColor() {
        return mGradientColors == null ? null : mGradientColors.get(0);
    }

    @Override
    public GradientColor getGradientColor(int index) {
        return mGradientColors == null ? null : mGradientColors.get(index % mGradientColors.size());
    }

    @Override
    public List<GradientColor> getGradientColors() {
        return mGradientColors;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }
}
