/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: unit conversion. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
