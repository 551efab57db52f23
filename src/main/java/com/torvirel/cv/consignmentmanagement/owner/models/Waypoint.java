package com.torvirel.cv.consignmentmanagement.owner.models;

/**
 * A point of a replayed trip: a start, pickup, drop or end location and its name.
 */
public class Waypoint {
    private final double latitude;
    private final double longitude;
    private final String name;

    public Waypoint(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
