package com.torvirel.adrenox.eassist.model;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle position sent with an emergency-assist request.
 */
public final class GeoLocation {

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
