/*
 * Holds the id of a shared route or place; PushToCarClient.getRouteOrPlaceWithsharedLocationId
 * reads only getSharedLocationId and sends that string with the token.
 */
package com.torvirel.adrenox.pushtocar.request;

import com.google.gson.annotations.SerializedName;

public final class SharedLocationRequest {

    @SerializedName("sharedLocationId")
    private String sharedLocationId;

    public SharedLocationRequest(String sharedLocationId) {
        this.sharedLocationId = sharedLocationId;
    }

    public String getSharedLocationId() {
        return sharedLocationId;
    }

    public void setSharedLocationId(String sharedLocationId) {
        this.sharedLocationId = sharedLocationId;
    }
}
