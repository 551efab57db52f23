package com.torvirel.adrenox.tripsummary.util;

import java.io.Serializable;

public final class Coordinate implements Serializable {

    public final double latitude;
    public final double longitude;
    public final double altitude;

    public Coordinate(double latitude, double longitude, double altitude) {
        this.latitude  = latitude;
        this.longitude = longitude;
        this.altitude  = altitude;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Coordinate)) return false;

        Coordinate other = (Coordinate) object;
        // Equality ignores altitude and tolerates 0.001 in latitude and longitude. For example,
        // (10.0005, 20) equals (10.0, 20). A NaN latitude difference passes the first test; a NaN
        // longitude difference fails the second.
        return !(Math.abs(other.latitude - this.latitude) > 0.001)
                && Math.abs(other.longitude - this.longitude) <= 0.001;
    }

    @Override
    public final int hashCode() {
        // Equality tolerates small differences in latitude and longitude, so no hash derived from
        // them can agree with equals; every coordinate shares one hash code.
        return 185 * 37;
    }

    public final String toString() {
        return "[" + latitude + ", " + longitude + ", " + altitude + "]";
    }
}
