/*
 * Pairs a location-vehicle id with a category type id, both strings set once by the constructor;
 * neither is checked for null.
 */
package com.torvirel.cv.common.requests.models;

public final class LocationVehicleCategoryRequest {

    private String locationVehicleRId;

    private String categoryTypeId;

    public LocationVehicleCategoryRequest(String locationVehicleRId,
                                          String categoryTypeId) {
        this.locationVehicleRId = locationVehicleRId;
        this.categoryTypeId = categoryTypeId;
    }
}
