package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

/** Body of the trips/deleteLocation call that un-saves a saved place, by its favLocId. */
public final class CreateRouteRequest {

    @SerializedName("locationId")
    private String tripDetailsId;

    public CreateRouteRequest(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }
}
