/*
 * Gson request body for a remote engine command: the command string, a longitude and latitude, and
 * a nested ClimateControlDatamodel under data. Two text forms exist. toStopEngine leaves data out,
 * while toString includes it.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

public final class RemoteEngineRequest {

    @SerializedName("data")
    private ClimateControlDatamodel data;

    @SerializedName("lon")
    private Double lon;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("remoteEngineReq")
    private String remoteEngineReq;

    public ClimateControlDatamodel getData() {
        return data;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getRemoteEngineReq() {
        return remoteEngineReq;
    }

    public void setData(ClimateControlDatamodel data) {
        this.data = data;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setRemoteEngineReq(String remoteEngineReq) {
        this.remoteEngineReq = remoteEngineReq;
    }

    /**
     * Builds the same text as toString without the data part, so it never touches data and works
     * when data was never set.
     */
    public String toStopEngine() {
        return "{"
                + "remoteEngineReq='" + remoteEngineReq + '\''
                + ", lat=" + lat
                + ", lon=" + lon
                + '}';
    }

    @Override
    public String toString() {
        // Calls data.toString() directly, so data must be set before this runs; otherwise it
        // throws NullPointerException.
        return "{"
                + "remoteEngineReq='" + remoteEngineReq + '\''
                + ", lat=" + lat
                + ", lon=" + lon
                + ", " + data.toString()
                + '}';
    }
}
