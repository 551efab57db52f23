/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: what a bar renderer reads from a bar data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    GradientColor getGradientColor();

    GradientColor getGradientColor(int index);

    List<GradientColor> getGradientColors();

    int getBarBorderColor();

    float getBarBorderWidth();

    int getBarShadowColor();
}
