/*
 * Carries a fleet parameter type string and an optional integer dtc, both set only at
 * construction.
 */
package com.torvirel.cv.common.requests.models;

public final class FleetParamRequest{

    private String fleetParamType;

    private int dtc;

    /**
     * Leaves dtc at its default of 0.
     */
    public FleetParamRequest(String fleetParamType){
        this.fleetParamType = fleetParamType;
    }

    public FleetParamRequest(String fleetParamType, int dtc){
        this.fleetParamType = fleetParamType;
        this.dtc = dtc;
    }
}
