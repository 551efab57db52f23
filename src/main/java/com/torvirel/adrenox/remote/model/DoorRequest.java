/*
 * Gson request body that pairs a door command string with a longitude and latitude. Callers fill
 * it through the setters, and fields never set stay null.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

public final class DoorRequest {

    @SerializedName("lon")
    private Double lon;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("doorRequest")
    private String doorRequest;

    public String getDoorRequest() {
        return doorRequest;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setDoorRequest(String doorRequest) {
        this.doorRequest = doorRequest;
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
                + "doorRequest='" + doorRequest + '\''
                + ", lat=" + lat
                + ", lon=" + lon
                + '}';
    }
}
