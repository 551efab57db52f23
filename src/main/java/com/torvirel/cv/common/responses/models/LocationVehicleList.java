/*
 * Wraps the list of VehicleLocation entries that Gson reads from the "locationVehicle" key.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LocationVehicleList {

    @SerializedName("locationVehicle")
    private List<VehicleLocation> locationVehicle = null;

    /**
     * Returns null, not an empty list, when the key was absent or no list was set.
     */
    public List<VehicleLocation> getLocationVehicle() {
        return locationVehicle;
    }

    public void setLocationVehicle(List<VehicleLocation> locationVehicle) {
        this.locationVehicle = locationVehicle;
    }
}
