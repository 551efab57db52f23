package com.torvirel.adrenox.journeyplanner.models;

import com.google.gson.annotations.SerializedName;

/** Body of the journey list call: the vehicle whose planned journeys are listed. */
public class JourneyListRequest {

    @SerializedName("vin")
    private String vin;

    public JourneyListRequest(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }
}
