/*
 * Holds one group of alerts that Gson fills from JSON through the @SerializedName keys: a count, a
 * numeric type and the detail records. Because it is Serializable, OrderSummary and
 * TripSummaryDataModel can carry it inside a Parcel.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AlertSummary implements Serializable {
    @SerializedName("alertCount")
    private Integer alertCount;

    @SerializedName("alertType")
    private Integer alertType;

    /**
     * Stays null when the JSON has no such key. A list passed to the setter must itself be
     * serializable for this object to serialize.
     */
    @SerializedName("tripAlertDetails")
    private List<TripAlertDetail> tripAlertDetails = null;

    public Integer getAlertCount() {
        return alertCount;
    }

    public Integer getAlertType() {
        return alertType;
    }

    public List<TripAlertDetail> getTripAlertDetails() {
        return tripAlertDetails;
    }

    public void setAlertCount(Integer alertCount) {
        this.alertCount = alertCount;
    }

    public void setAlertType(Integer alertType) {
        this.alertType = alertType;
    }

    public void setTripAlertDetails(List<TripAlertDetail> tripAlertDetails) {
        this.tripAlertDetails = tripAlertDetails;
    }
}
