/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: pie data. */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        addDataSet(dataSet);
    }
}
