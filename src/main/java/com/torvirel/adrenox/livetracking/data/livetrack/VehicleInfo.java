/*
 * Gson model pairing vin and din strings with a state object. The connection fields sit two levels
 * down, reached as getState().getCurrent(). Unlike the track event classes, it has no Parcel
 * support.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import com.google.gson.annotations.SerializedName;

public final class VehicleInfo {

    @SerializedName("vin")
    private String vin;

    @SerializedName("din")
    private String din;

    @SerializedName("state")
    private VehicleStatus state;

    public String getDin() {
        return din;
    }

    public VehicleStatus getState() {
        return state;
    }

    public String getVin() {
        return vin;
    }

    public void setDin(String din) {
        this.din = din;
    }

    public void setState(VehicleStatus state) {
        this.state = state;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
