/* Stand-in for the Evtetro map SDK's location engine request (the SDK can't be had), under its callers'
 * short name: a is the interval in ms, b the priority (0 high accuracy ... 3 passive), c the displacement
 * in metres and d the fastest interval. */
package com.evtetro.sdk.maps.location.engine;

import androidx.appcompat.app.X;

public class e {
    public final long a;
    public final int b;
    public final float c;
    public final long d;

    public e(X builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
    }
}
