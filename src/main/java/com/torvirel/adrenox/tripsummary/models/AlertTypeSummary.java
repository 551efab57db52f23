/*
 * Gson-mapped alert summary holding a count, an alert type number and the alert detail entries,
 * each filled from the JSON key of the same name. It is Serializable so a TripDetails that embeds
 * it can be serialized.
 */
package com.torvirel.adrenox.tripsummary.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AlertTypeSummary implements Serializable {

    /**
     * Elements are typed Object, so Gson fills them with its generic maps, lists, strings and
     * numbers.
     */
    @SerializedName("tripAlertDetails")
    private List<Object> tripAlertDetails;

    @SerializedName("alertCount")
    private Integer alertCount;

    /**
     * Boxed like alertCount, so it stays null when the key is absent; the type numbers are used as
     * received.
     */
    @SerializedName("alertType")
    private Integer alertType;

    public Integer getAlertCount() {
        return this.alertCount;
    }

    public Integer getAlertType() {
        return this.alertType;
    }

    public List<Object> getTripAlertDetails() {
        return this.tripAlertDetails;
    }

    public void setAlertCount(Integer alertCount) {
        this.alertCount = alertCount;
    }

    public void setAlertType(Integer alertType) {
        this.alertType = alertType;
    }

    public void setTripAlertDetails(List<Object> tripAlertDetails) {
        this.tripAlertDetails = tripAlertDetails;
    }


}
