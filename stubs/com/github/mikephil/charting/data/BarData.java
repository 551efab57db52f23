/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: bar data with the bars' width in x units. */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        for (BarDataSet set : dataSets) {
            addDataSet(set);
        }
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }
}
