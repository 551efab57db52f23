/*
 * Wraps one integer driver id as a request body, fixed at construction.
 */
package com.torvirel.cv.drivermanagement.requests;

public final class DriverIdRequest {
    private int driverId;

    public DriverIdRequest(int driverId) {
        this.driverId = driverId;
    }

    public int getDriverId() {
        return driverId;
    }
}
