/* Stand-in for the Evtetro map SDK's location component activation options (the SDK can't be had),
 * under its callers' short name. */
package com.evtetro.sdk.maps.location;

import android.content.Context;

import com.evtetro.sdk.maps.Style;

public class x {
    public final Context context;
    public final Style style;
    public final LocationComponentOptions options;

    public x(Context context, Style style, LocationComponentOptions options) {
        this.context = context;
        this.style = style;
        this.options = options;
    }
}
