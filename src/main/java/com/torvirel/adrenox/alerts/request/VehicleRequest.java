/*
 * Request body carrying one vehicle vin string in a public field.
 */
package com.torvirel.adrenox.alerts.request;

public final class VehicleRequest {

    public String vin;

    public VehicleRequest(String vin) {
        this.vin = vin;
    }
}
