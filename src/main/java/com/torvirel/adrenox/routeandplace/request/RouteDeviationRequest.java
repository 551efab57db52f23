package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

/** Body of the calls that list a vehicle's saved routes. */
public final class RouteDeviationRequest {

    @SerializedName("vin")
    private String vin;

    public RouteDeviationRequest(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }
}
