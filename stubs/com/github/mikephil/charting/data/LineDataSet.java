/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a line data set. */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 1f;
    private int mCircleColor = 0xFF8CEAFF;
    private float mCircleRadius = 4f;
    private int mFillColor = 0xFF8CEAFF;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }
}
