/*
 * Body of the vehicle rename call: CarItemFragment fills encrptVin from the selected vehicle's
 * getEncryptVin() and vehicleDisplayName from the trimmed edit text, then passes it to
 * ApiClient.updateVehicleDisplayName.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.annotations.SerializedName;

public final class VehicleDisplayNameRequest {

    @SerializedName("encrptVin")
    private String encrptVin;

    @SerializedName("vehicleDisplayName")
    private String vehicleDisplayName;

    public String getEncrptVin() {
        return this.encrptVin;
    }

    public String getVehicleDisplayName() {
        return this.vehicleDisplayName;
    }

    public void setEncrptVin(String encrptVin) {
        this.encrptVin = encrptVin;
    }

    public void setVehicleDisplayName(String vehicleDisplayName) {
        this.vehicleDisplayName = vehicleDisplayName;
    }
}
