package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model linking one geofence to one vehicle. Both nested objects are null when their keys are
 * absent from the JSON.
 */
public final class VehicleLocation {

    @SerializedName("location")
    private Geofence2 location;
    @SerializedName("locationVehicleRId")
    private String locationVehicleRId;
    @SerializedName("vehicle")
    private Vehicle2 vehicle;

    public Geofence2 getLocation() {
        return this.location;
    }

    public String getLocationVehicleRId() {
        return this.locationVehicleRId;
    }

    public Vehicle2 getVehicle() {
        return this.vehicle;
    }

    public void setLocation(Geofence2 location) {
        this.location = location;
    }

    public void setLocationVehicleRId(String locationVehicleRId) {
        this.locationVehicleRId = locationVehicleRId;
    }

    public void setVehicle(Vehicle2 vehicle) {
        this.vehicle = vehicle;
    }
}
