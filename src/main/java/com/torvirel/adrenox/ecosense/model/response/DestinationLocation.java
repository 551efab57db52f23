/*
 * Wraps the GeoPoint that Gson reads from the "gnssInfo" key; the field stays null when that key
 * is missing.
 */
package com.torvirel.adrenox.ecosense.model.response;

import java.io.Serializable;

public final class DestinationLocation implements Serializable {

    @com.google.gson.annotations.SerializedName("gnssInfo")
    private GeoPoint gnssInfo;

    public GeoPoint getGnssInfo() {
        return gnssInfo;
    }

    public void setGnssInfo(GeoPoint gnssInfo) {
        this.gnssInfo = gnssInfo;
    }
}
