/*
 * Has the same shape as DestinationLocation: one GeoPoint from the "gnssInfo" key, null when the
 * key is missing.
 */
package com.torvirel.adrenox.ecosense.model.response;

import java.io.Serializable;

public final class SourceLocation implements Serializable {

    @com.google.gson.annotations.SerializedName("gnssInfo")
    private GeoPoint gnssInfo;

    public GeoPoint getGnssInfo() {
        return gnssInfo;
    }

    public void setGnssInfo(GeoPoint gnssInfo) {
        this.gnssInfo = gnssInfo;
    }
}
