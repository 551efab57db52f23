/*
 * Holds a latitude and longitude pair that Gson fills from the "lat" and "lon" keys, nested inside
 * both location wrappers.
 */
package com.torvirel.adrenox.ecosense.model.response;

import java.io.Serializable;

public final class GeoPoint implements Serializable {

    /**
     * Float keeps about seven significant digits, so an input of 12.9715987 reads back as about
     * 12.971599.
     */
    @com.google.gson.annotations.SerializedName("lat")
    private Float lat;
    @com.google.gson.annotations.SerializedName("lon")
    private Float lon;

    public Float getLat() {
        return lat;
    }

    public Float getLon() {
        return lon;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public void setLon(Float lon) {
        this.lon = lon;
    }
}
