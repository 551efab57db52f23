package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

/**
 * Position where a trip ended, as the server sends it. Either coordinate may be null.
 */
public final class GnssLocation {
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
