/* Stand-in for the Evtetro map SDK's LatLngBounds builder (the SDK can't be had), under the package and
 * short name its callers use: b() adds a point, c() adds a list of points and a() gives the box around
 * them. The int argument is the kind the callers pass (1); it is kept as given. */
package com.bumptech.glide.provider;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final int kind;
    private final List<LatLng> points = new ArrayList<>();

    public b(int kind) {
        this.kind = kind;
    }

    public b b(LatLng point) {
        points.add(point);
        return this;
    }

    public b c(List<LatLng> list) {
        points.addAll(list);
        return this;
    }

    public LatLngBounds a() {
        if (points.size() < 2) {
            throw new IllegalStateException("Cannot create a LatLngBounds from " + points.size() + " items");
        }
        return LatLngBounds.from(points);
    }
}
