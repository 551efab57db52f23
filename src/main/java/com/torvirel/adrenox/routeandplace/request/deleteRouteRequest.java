package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

/** Body of the delete request: the id of the saved location to delete. */
public final class deleteRouteRequest {

    @SerializedName("locationId")
    private final String locationId;

    public deleteRouteRequest(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }
}
