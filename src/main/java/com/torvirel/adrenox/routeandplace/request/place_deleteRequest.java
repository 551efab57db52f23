package com.torvirel.adrenox.routeandplace.request;

import com.google.gson.annotations.SerializedName;

/** Body of the delete request: the id of the saved location to delete. */
public final class place_deleteRequest {

    @SerializedName("locationId")
    private final String locationId;

    public place_deleteRequest(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }
}
