/*
 * Request body pairing a vehicle's vin with a GeoLocation under the vin and location JSON keys;
 * the constructor sets both, and setters can replace either.
 */
package com.torvirel.adrenox.eassist.model;

import com.google.gson.annotations.SerializedName;

public final class VehicleLocationRequest {
    @SerializedName("vin")
    private String vin;
    @SerializedName("location")
    private GeoLocation location;

    public GeoLocation getLocation() {
        return this.location;
    }

    public String getVin() {
        return this.vin;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public VehicleLocationRequest(String vin, GeoLocation location) {
        this.vin = vin;
        this.location = location;
    }
}
