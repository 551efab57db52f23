/*
 * Carries a window command string with a latitude and longitude, mapped by Gson to the JSON keys
 * windowReq, lat and lon; toString shows all three.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * DTO class for Window request
 */
public final class WindowRequest {

    @SerializedName("windowReq")
    private String windowReq;

    /**
     * Coordinates are boxed Doubles, so they stay null until their setters run.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @Override
    public String toString() {
        return "{windowReq='" + this.windowReq + '\'' + ", lat=" + this.lat + ", lon=" + this.lon + '}';
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLon() {
        return this.lon;
    }

    public String getWindowReq() {
        return this.windowReq;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setWindowReq(String windowReq) {
        this.windowReq = windowReq;
    }
}
