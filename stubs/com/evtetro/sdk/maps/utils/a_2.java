/* Stand-in for the Evtetro map SDK's colour utility (the SDK can't be had), under its callers' short name:
 * a() writes an ARGB colour as the style's "rgba(r, g, b, a)". */
package com.evtetro.sdk.maps.utils;

import android.graphics.Color;

import java.util.Locale;

public class a_2 {
    public static String a(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0);
    }
}
