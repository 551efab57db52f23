/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: the area of the view that the data is drawn in. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF content = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public float contentTop() {
        return content.top;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return content.right >= x - 1f;
    }
}
