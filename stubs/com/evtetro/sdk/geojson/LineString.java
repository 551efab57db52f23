/* Stand-in for the Evtetro map SDK's GeoJSON LineString (the SDK can't be had). */
package com.evtetro.sdk.geojson;

import java.util.ArrayList;
import java.util.List;

public final class LineString implements Geometry {
    private final List<Point> points;

    private LineString(List<Point> points) {
        this.points = points;
    }

    public static LineString fromLngLats(List<Point> points) {
        return new LineString(new ArrayList<>(points));
    }

    public List<Point> coordinates() {
        return points;
    }
}
