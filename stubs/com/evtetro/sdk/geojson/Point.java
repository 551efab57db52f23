/* Stand-in for the Evtetro map SDK's GeoJSON Point (the SDK can't be had): b() is the latitude and c() the longitude. */
package com.evtetro.sdk.geojson;

public final class Point implements Geometry {
    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static Point fromLngLat(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }

    public double longitude() {
        return longitude;
    }

    public double latitude() {
        return latitude;
    }

    public double b() {
        return latitude;
    }

    public double c() {
        return longitude;
    }
}
