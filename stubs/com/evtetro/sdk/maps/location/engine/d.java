/* Stand-in for the Evtetro map SDK's location engine (the SDK can't be had), under its callers' short
 * name: a() wraps a callback in the engine's own listener, b() asks for updates with it, c() gives the
 * last known location and d() stops the updates of a listener. */
package com.evtetro.sdk.maps.location.engine;

import android.os.Looper;

public interface d {
    Object a(c callback);

    void b(e request, Object listener, Looper looper);

    void c(c callback);

    void d(Object listener);
}
