/*
 * Carries a find-my-car request string plus a latitude and longitude, mapped by Gson to the JSON
 * keys reqFindMyCar, lat and lon; toString renders the same three fields inside braces.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

public final class FindMyCarRequest {

    @SerializedName("reqFindMyCar")
    private String reqFindMyCar;

    /**
     * Coordinates are boxed Doubles, so they stay null until set and then print as null in
     * toString.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @Override
    public String toString() {
        return "{" +
                "reqFindMyCar='" + this.reqFindMyCar + '\'' +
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

    public String getReqFindMyCar() {
        return this.reqFindMyCar;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setReqFindMyCar(String str) {
        this.reqFindMyCar = str;
    }
}
