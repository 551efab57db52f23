/*
 * Carries a parking lamp command string with a latitude and longitude, mapped by Gson to the JSON
 * keys prkLmpReq, lat and lon; toString prints the same fields inside braces.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * DTO class for parking lamp request
 */
public final class ParkingLampRequest {

    @SerializedName("prkLmpReq")
    private String prkLmpReq;

    /**
     * Coordinates are boxed Doubles, so they stay null until set and print as null in toString.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @Override
    public String toString() {
        return "{" +
                "prkLmpReq='" + this.prkLmpReq + '\'' +
                ", lat=" + this.lat +
                ", lon=" + this.lon +
                '}';
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLon() {
        return this.lon;
    }

    public String getPrkLmpReq() {
        return this.prkLmpReq;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setPrkLmpReq(String prkLmpReq) {
        this.prkLmpReq = prkLmpReq;
    }
}
