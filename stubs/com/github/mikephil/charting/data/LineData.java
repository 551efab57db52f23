/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: line data. */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        for (LineDataSet set : dataSets) {
            addDataSet(set);
        }
    }
}
