/*
 * Carries a head lamp command string with a latitude and longitude, mapped by Gson to the JSON
 * keys headLmpReq, lat and lon; toString shows all three on one line.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * DTO class for Head Lamp request
 */
public final class HeadLampRequest {

    @SerializedName("headLmpReq")
    private String headLmpReq;


    /**
     * Coordinates are boxed Doubles, so they stay null until their setters run.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @Override
    public String toString() {
        return "{headLmpReq='" + this.headLmpReq + '\'' + ", lat=" + this.lat + ", lon=" + this.lon + '}';
    }

    public String getHeadLmpReq() {
        return this.headLmpReq;
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLon() {
        return this.lon;
    }

    public void setHeadLmpReq(String headLmpReq) {
        this.headLmpReq = headLmpReq;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
