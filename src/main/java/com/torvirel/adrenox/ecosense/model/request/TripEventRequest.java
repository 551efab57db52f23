package com.torvirel.adrenox.ecosense.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the eco-sense calendar request: the vehicle and the date range whose trip days are
 * wanted.
 */
public final class TripEventRequest {
    @SerializedName("vehicleId")
    private final String vehicleId;
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("endDate")
    private final String endDate;

    public TripEventRequest(String vehicleId, String startDate, String endDate) {
        this.vehicleId = vehicleId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
