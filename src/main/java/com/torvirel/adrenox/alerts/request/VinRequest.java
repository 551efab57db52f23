/*
 * Request body carrying one vin string in a public field.
 */
package com.torvirel.adrenox.alerts.request;

public final class VinRequest {

    public String vin;

    public VinRequest(String vin) {
        this.vin = vin;
    }
}
