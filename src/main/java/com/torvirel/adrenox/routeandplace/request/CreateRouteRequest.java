package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

/** Body of the trips/location call that keeps a trip (or a saved place) as a saved route. */
public final class CreateRouteRequest {

    @SerializedName("tripDetailsId")
    private String tripDetailsId;

    public CreateRouteRequest(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }
}
