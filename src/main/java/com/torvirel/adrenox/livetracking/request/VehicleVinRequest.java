/*
 * Carries one vin string, set only through the constructor, for use as a request body.
 */
package com.torvirel.adrenox.livetracking.request;

public final class VehicleVinRequest {
    private String vin;

    public VehicleVinRequest(String vin) {
        this.vin = vin;
    }
}
