/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: maps data values to pixels of the view port. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    private final Matrix matrix = new Matrix();
    private final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Values from xMin..xMin+xRange and yMin..yMin+yRange fill the content area, y growing upwards. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange, boolean inverted) {
        RectF c = viewPortHandler.content;
        float sx = xRange == 0f ? 1f : c.width() / xRange;
        float sy = yRange == 0f ? 1f : c.height() / yRange;
        matrix.reset();
        matrix.postTranslate(-xMin, -yMin);
        matrix.postScale(sx, inverted ? sy : -sy);
        matrix.postTranslate(c.left, inverted ? c.top : c.bottom);
    }

    public void rectValueToPixel(RectF rect) {
        matrix.mapRect(rect);
    }

    public void pointValuesToPixel(float[] points) {
        matrix.mapPoints(points);
    }
}
