package com.torvirel.adrenox.tripsummary.modelw601;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the trip replay request: the vehicle and the trip whose recorded route is wanted.
 */
public final class TripReplayInput {
    @SerializedName("vehicleId")
    private final String vehicleId;
    @SerializedName("tripId")
    private final String tripId;

    public TripReplayInput(String vehicleId, String tripId) {
        this.vehicleId = vehicleId;
        this.tripId = tripId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getTripId() {
        return tripId;
    }
}
