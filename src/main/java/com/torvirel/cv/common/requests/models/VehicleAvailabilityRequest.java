/*
 * Carries a vehicle id, a not-available flag and an optional driver id, set by one of two
 * constructors.
 */
package com.torvirel.cv.common.requests.models;

public final class  VehicleAvailabilityRequest  {

    private String vehId;

    private boolean isVehicleNonAvailable;

    private int driverId;

    /**
     * driverId stays 0 with this constructor.
     */
    public VehicleAvailabilityRequest(String vehId, boolean isVehicleNonAvailable) {
        this.vehId = vehId;
        this.isVehicleNonAvailable = isVehicleNonAvailable;
    }

    /**
     * driverId is unboxed on assignment, so passing a null driverId throws NullPointerException.
     */
    public VehicleAvailabilityRequest(String vehId, boolean isVehicleNonAvailable, Integer driverId) {
        this.vehId = vehId;
        this.isVehicleNonAvailable = isVehicleNonAvailable;
        this.driverId = driverId;
    }
}
