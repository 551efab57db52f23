/*
 * Gson request body that pairs an ambient command string with a longitude and latitude, each
 * written under its SerializedName key. Callers fill it through the setters, and any field left
 * unset stays null.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

public final class AmbientRequest {

    @SerializedName("lon")
    private Double lon;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("ambientReq")
    private String ambientReq;

    public String getAmbientReq() {
        return ambientReq;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setAmbientReq(String ambientReq) {
        this.ambientReq = ambientReq;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "{"
                + "ambientReq='" + ambientReq + '\''
                + ", lat=" + lat
                + ", lon=" + lon
                + '}';
    }
}
