/*
 * Ties a vehicle id to a latitude and longitude; the coordinates are boxed, so null is allowed,
 * and no range is checked.
 */
package com.torvirel.cv.common.requests.models;

public final class VehicleGeoLocationRequest {

    private String vehId;

    private Double latitude;

    private Double longitude;

    public VehicleGeoLocationRequest(String vehId, Double latitude, Double longitude) {
        this.vehId = vehId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
