/*
 * Gson-mapped live status pairing a vehicle id with whether that vehicle has a live trip.
 */
package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

public final class VehicleLiveStatus  {

    @SerializedName("vehicleId")
    private String vehicleId;

    /**
     * Primitive boolean, so a missing "withLiveTrip" reads as false, the same as an explicit
     * false.
     */
    @SerializedName("withLiveTrip")
    private boolean withLiveTrip;

    public String getVehicleId() {
        return vehicleId;
    }

    public boolean isWithLiveTrip() {
        return withLiveTrip;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setWithLiveTrip(boolean withLiveTrip) {
        this.withLiveTrip = withLiveTrip;
    }


}
