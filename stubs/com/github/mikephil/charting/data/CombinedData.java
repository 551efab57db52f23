/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: bar and line data drawn together. */
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public void setData(BarData data) {
        mBarData = data;
        rebuild();
    }

    public void setData(LineData data) {
        mLineData = data;
        rebuild();
    }

    public BarData getBarData() {
        return mBarData;
    }

    public LineData getLineData() {
        return mLineData;
    }

    private void rebuild() {
        mDataSets.clear();
        if (mBarData != null) {
            mDataSets.addAll(mBarData.getDataSets());
        }
        if (mLineData != null) {
            mDataSets.addAll(mLineData.getDataSets());
        }
    }
}
