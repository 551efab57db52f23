/*
 * Gson-mapped pair of an alert count and its alert detail entries, Serializable so it can travel
 * inside a serialized TripDetails.
 */
package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AlertCountSummary implements Serializable {

    /**
     * Elements are typed Object, so Gson fills them with its generic maps, lists, strings and
     * numbers.
     */
    @SerializedName("tripAlertDetails")
    private List<Object> tripAlertDetails;

    /**
     * Boxed, so a reply without "alertCount" leaves null, which must be checked before unboxing.
     */
    @SerializedName("alertCount")
    private Integer alertCount;

    public Integer getAlertCount() {
        return alertCount;
    }

    public List<Object> getTripAlertDetails() {
        return tripAlertDetails;
    }

    public void setAlertCount(Integer alertCount) {
        this.alertCount = alertCount;
    }

    public void setTripAlertDetails(List<Object> tripAlertDetails) {
        this.tripAlertDetails = tripAlertDetails;
    }


}
