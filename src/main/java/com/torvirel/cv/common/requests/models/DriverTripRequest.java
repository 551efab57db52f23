/*
 * Holds a driver id and a flag for including upcoming trips, both fixed at construction with no
 * accessors.
 */
package com.torvirel.cv.common.requests.models;

public final class DriverTripRequest {

    private int driverId;

    private boolean withUpComingTrip;

    public DriverTripRequest(int driverId, boolean withUpComingTrip) {
        this.driverId = driverId;
        this.withUpComingTrip = withUpComingTrip;
    }
}
