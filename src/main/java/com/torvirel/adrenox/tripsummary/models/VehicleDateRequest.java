/*
 * Gson-mapped request body that pairs a date string with a vehicle id; neither value is checked or
 * formatted here.
 */
package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

public final class VehicleDateRequest {

    @SerializedName("date")
    private String date;

    @SerializedName("vehicleId")
    private String vehicleId;

    public String getDate() {
        return this.date;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    /**
     * Stored as given; its format has to be produced by the caller.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }


}
