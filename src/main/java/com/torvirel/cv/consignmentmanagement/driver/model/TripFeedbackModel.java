/*
 * Immutable pair of a trip-details id and its feedback text; both are set once in the constructor
 * and can only be read afterwards.
 */
package com.torvirel.cv.consignmentmanagement.driver.model;

public final class TripFeedbackModel {

    private String tripDetailsId;
    private String feedback;

    public TripFeedbackModel(String tripDetailsId, String feedback) {
        this.tripDetailsId = tripDetailsId;
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

}
