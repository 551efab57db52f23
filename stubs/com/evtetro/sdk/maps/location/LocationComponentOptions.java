/* Stand-in for the Evtetro map SDK's LocationComponentOptions (the SDK can't be had): how the user's
 * location is drawn. a(context) gives the builder. */
package com.evtetro.sdk.maps.location;

import android.content.Context;

public class LocationComponentOptions {
    public final boolean pulseEnabled;
    public final float accuracyAlpha;
    public final int foregroundTintColor;

    LocationComponentOptions(z builder) {
        this.pulseEnabled = builder.A != null && builder.A;
        this.accuracyAlpha = builder.a;
        this.foregroundTintColor = builder.b;
    }

    public static z a(Context context) {
        return new z();
    }
}
