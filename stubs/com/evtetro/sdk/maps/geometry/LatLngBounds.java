/* Stand-in for the Evtetro map SDK's LatLngBounds (the SDK can't be had): the box around a set of points. */
package com.evtetro.sdk.maps.geometry;

import java.util.List;

public class LatLngBounds {
    public final double north;
    public final double east;
    public final double south;
    public final double west;

    public LatLngBounds(double north, double east, double south, double west) {
        this.north = north;
        this.east = east;
        this.south = south;
        this.west = west;
    }

    /** The smallest box holding all the points; null for no points. */
    public static LatLngBounds from(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        double n = -90, s = 90, e = -180, w = 180;
        for (LatLng p : points) {
            n = Math.max(n, p.b());
            s = Math.min(s, p.b());
            e = Math.max(e, p.c());
            w = Math.min(w, p.c());
        }
        return new LatLngBounds(n, e, s, w);
    }

    public LatLng getCenter() {
        return new LatLng((north + south) / 2, (east + west) / 2);
    }

    public boolean contains(LatLng point) {
        return point.b() <= north && point.b() >= south && point.c() <= east && point.c() >= west;
    }
}
