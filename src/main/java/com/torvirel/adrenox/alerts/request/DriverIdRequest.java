/*
 * Request body carrying one driver id string in a public field.
 */
package com.torvirel.adrenox.alerts.request;

public final class DriverIdRequest {


    public String driverId;


    public DriverIdRequest(String driverId) {
        this.driverId = driverId;
    }
}
