/* Stand-in for the Evtetro map SDK's PolylineOptions (the SDK can't be had): c is the line being built;
 * a() adds points, b() sets the colour and c() the width. */
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.List;

public class PolylineOptions {
    public final Polyline c = new Polyline();

    public PolylineOptions a(List<LatLng> points) {
        for (LatLng point : points) {
            c.a(point);
        }
        return this;
    }

    public PolylineOptions b(int color) {
        c.setColor(color);
        return this;
    }

    public PolylineOptions c(float width) {
        c.setWidth(width);
        return this;
    }

    public Polyline getPolyline() {
        return c;
    }
}
