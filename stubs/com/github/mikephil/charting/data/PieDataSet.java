/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a pie data set. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }
}
