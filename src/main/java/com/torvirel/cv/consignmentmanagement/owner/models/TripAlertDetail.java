package com.torvirel.cv.consignmentmanagement.owner.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Single alert event. GnssInfo must stay Serializable, or serializing this object throws
 * NotSerializableException. The timestamp is a boxed Long and may be null.
 */
public final class TripAlertDetail implements Serializable {
    @SerializedName("alertId")
    private Integer alertId;

    @SerializedName("gnssInfos")
    private GnssInfo gnssInfos;

    @SerializedName("timestamp")
    private Long timestamp;

    public Integer getAlertId() {
        return alertId;
    }

    public GnssInfo getGnssInfos() {
        return gnssInfos;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public void setGnssInfos(GnssInfo gnssInfos) {
        this.gnssInfos = gnssInfos;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
