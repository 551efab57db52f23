package com.torvirel.adrenox.common.stopsharelocation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for stopping the location sharing of a vehicle.
 */
public final class StopShareRequest {

    /**
     * @param vin            vehicle identification number
     * @param stopShareMyCar whether sharing of the car's location should stop
     */
    public StopShareRequest(String vin, Boolean stopShareMyCar) {
        this.vin = vin;
        this.stopShareMyCar = stopShareMyCar;
    }

    @SerializedName("stopShareMyCar")
    private Boolean stopShareMyCar;
    @SerializedName("vin")
    private String vin;

    public Boolean getStopShareMyCar() {
        return this.stopShareMyCar;
    }

    public String getVin() {
        return this.vin;
    }

    public void setStopShareMyCar(Boolean stopShareMyCar) {
        this.stopShareMyCar = stopShareMyCar;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
