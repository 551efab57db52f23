/*
 * Wraps a single location id string, set once by the constructor.
 */
package com.torvirel.cv.common.requests.models;

public final class LocationIdRequest {

    private String locationId;

    public LocationIdRequest(String locationId) {
        this.locationId = locationId;
    }
}
