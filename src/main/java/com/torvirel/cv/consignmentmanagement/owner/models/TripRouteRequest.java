/*
 * Carries a trip id, republish and deviation-alert flags and a route string. All four are set once
 * by the constructor, and the class has no getters or setters.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

public final class TripRouteRequest {
    private String tripDetailsId;
    private boolean isRePublish;
    private boolean isDeviationAlertActive;
    private String generatedRoute;

    public TripRouteRequest(String tripDetailsId, boolean isRePublish,
            boolean isDeviationAlertActive, String generatedRoute) {
        this.tripDetailsId = tripDetailsId;
        this.isRePublish = isRePublish;
        this.isDeviationAlertActive = isDeviationAlertActive;
        this.generatedRoute = generatedRoute;
    }

}
