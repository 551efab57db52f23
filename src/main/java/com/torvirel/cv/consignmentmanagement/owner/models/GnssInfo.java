/*
 * Holds boxed altitude, GPS speed, latitude and longitude readings that Gson fills from the alt,
 * gpsSpd, lat and lon keys. Any of them is null when its key is absent. Being Serializable lets
 * TripAlertDetail, and so AlertSummary, be serialized along with it.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GnssInfo implements Serializable {
    @SerializedName("alt")
    private Double alt;

    @SerializedName("gpsSpd")
    private Double gpsSpd;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    public Double getAlt() {
        return alt;
    }

    public Double getGpsSpd() {
        return gpsSpd;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setAlt(Double alt) {
        this.alt = alt;
    }

    public void setGpsSpd(Double gpsSpd) {
        this.gpsSpd = gpsSpd;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
