/*
 * Holds the dataModel part of ViewRoutesResponse: Gson fills the trip id and the generated route
 * string from their JSON keys, and onViewRoutesLoaded in the configuration screen splits that
 * route string into latitude, longitude pairs.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

public final class GeneratedRouteModel {
    @SerializedName("tripDetailsId")
    private String tripDetailsId;
    @SerializedName("generatedRoute")
    private String generatedRoute;

    public String getGeneratedRoute() {
        return generatedRoute;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public void setGeneratedRoute(String generatedRoute) {
        this.generatedRoute = generatedRoute;
    }

    public void setTripDetailsId(String tripDetailsId) {
        this.tripDetailsId = tripDetailsId;
    }
}
