/* Stand-in for the Evtetro map SDK's PolygonOptions (the SDK can't be had): c is the shape being built; a() adds points. */
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.List;

public class PolygonOptions {
    public final Polygon c = new Polygon();

    public PolygonOptions a(List<LatLng> points) {
        for (LatLng point : points) {
            c.a(point);
        }
        return this;
    }

    public Polygon getPolygon() {
        return c;
    }
}
