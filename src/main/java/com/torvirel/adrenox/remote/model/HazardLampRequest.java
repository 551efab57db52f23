/*
 * Carries a hazard lamp command string with a latitude and longitude, mapped by Gson to the JSON
 * keys hzdLmpReq, lat and lon.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * DTO class for Hazard Lamp request
 */
public final class HazardLampRequest {

    /**
     * Gson uses the annotation, so renaming this Java field leaves the JSON key hzdLmpReq
     * unchanged; the accessors and toString are named after that key, not after the field.
     */
    @SerializedName("hzdLmpReq")
    private String hazardLampRequest;

    /**
     * Boxed so an unset coordinate stays null, which toString prints as null.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @Override
    public String toString() {
        return "{"
                + "hzdLmpReq='" + hazardLampRequest + '\''
                + ", lat=" + lat
                + ", lon=" + lon
                + "}";
    }

    public String getHzdLmpReq() {
        return this.hazardLampRequest;
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLon() {
        return this.lon;
    }

    public void setHzdLmpReq(String hzdLmpReq) {
        this.hazardLampRequest = hzdLmpReq;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
