/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: one bar. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
