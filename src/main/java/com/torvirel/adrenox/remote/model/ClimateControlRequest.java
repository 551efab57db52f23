/*
 * Gson request body for a climate-control command: the command string, a longitude and latitude,
 * and a nested ClimateControlDatamodel sent as a JSON object under data. Fields are set one by one
 * and may remain null.
 */
package com.torvirel.adrenox.remote.model;

import com.google.gson.annotations.SerializedName;

public final class ClimateControlRequest {

    @SerializedName("lon")
    private Double lon;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("data")
    private ClimateControlDatamodel data;

    @SerializedName("climateControl")
    private String climateControl;

    public String getClimateControl() {
        return climateControl;
    }

    public ClimateControlDatamodel getData() {
        return data;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setClimateControl(String climateControl) {
        this.climateControl = climateControl;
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

    @Override
    public String toString() {
        // Concatenating data calls its toString when set and prints null otherwise, so a partly
        // filled request can still be logged.
        return "{"
                + "climateControl='" + climateControl + '\''
                + ", lat=" + lat
                + ", lon=" + lon
                + ", " + data +
                 "}";
    }
}
