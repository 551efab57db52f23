/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a point. */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
