/*
 * Carries a sunroof command string with a latitude and longitude, mapped by Gson to the JSON keys
 * sunRoofReq, lat and lon; toString prints the same fields inside braces.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * DTO class for Sunroof request
 */
public final class SunRoofRequest {

    @SerializedName("sunRoofReq")
    private String sunRoofReq;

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
                "sunRoofReq='" + this.sunRoofReq + '\'' +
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

    public String getSunRoofReq() {
        return this.sunRoofReq;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setSunRoofReq(String sunRoofReq) {
        this.sunRoofReq = sunRoofReq;
    }
}
