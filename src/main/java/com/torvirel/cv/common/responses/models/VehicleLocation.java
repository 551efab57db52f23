/*
 * Pairs one Geofence, under the JSON key location, with one Vehicle, under vehicle, and keeps
 * locationVehicleRId as a string id; Gson fills all three.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;

public final class VehicleLocation {

    @SerializedName("location")
    private Geofence location;
    @SerializedName("locationVehicleRId")
    private String locationVehicleRId;
    @SerializedName("vehicle")
    private Vehicle vehicle;

    /**
     * Returns null when the response carries no location object, so check it before reading its
     * fields.
     */
    public Geofence getLocation() {
        return this.location;
    }

    public String getLocationVehicleRId() {
        return this.locationVehicleRId;
    }

    public Vehicle getVehicle() {
        return this.vehicle;
    }

    public void setLocation(Geofence location) {
        this.location = location;
    }

    public void setLocationVehicleRId(String locationVehicleRId) {
        this.locationVehicleRId = locationVehicleRId;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
