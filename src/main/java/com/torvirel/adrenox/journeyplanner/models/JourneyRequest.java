package com.torvirel.adrenox.journeyplanner.models;

import com.google.gson.annotations.SerializedName;

/** Body of the journey planner calls that work on one journey (get, alarm, reassessment). */
public class JourneyRequest {

    @SerializedName("journeyId")
    private String journeyId;

    public JourneyRequest(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getJourneyId() {
        return journeyId;
    }
}
