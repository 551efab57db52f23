/*
 * Pairs a filter text with an integer fleet type, both set once by the constructor and not
 * readable back.
 */
package com.torvirel.cv.common.requests.models;

public final class FleetFilterRequest{

    private String textToFilter;

    private int fleetTypeParam;

    public FleetFilterRequest(String textToFilter, int fleetTypeParam){
        this.textToFilter = textToFilter;
        this.fleetTypeParam = fleetTypeParam;

    }
}
