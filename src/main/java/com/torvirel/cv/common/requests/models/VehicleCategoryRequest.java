/*
 * Groups a vehicle id, a location id and a category type id as strings, all set once by the
 * constructor in that order.
 */
package com.torvirel.cv.common.requests.models;

public final class VehicleCategoryRequest {

    private String vehicleId;

    private String locationId;

    private String categoryTypeId;

    public VehicleCategoryRequest(String vehicleId, String locationId,
                                  String categoryTypeId) {
        this.vehicleId = vehicleId;
        this.locationId = locationId;
        this.categoryTypeId = categoryTypeId;
    }
}
