/*
 * Holds one alert setting as decoded by Gson, pairing an alert type with its status, threshold,
 * publish flag and snooze value.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

public final class AlertSetting {

    @SerializedName("alertStatus")
    private Integer alertStatus;
    @SerializedName("alertThreshold")
    private Integer alertThreshold;
    @SerializedName("alertType")
    private Integer alertType;
    /**
     * publishFlag and snooze are primitive ints, so an absent or null key leaves 0 here instead of
     * the null the three Integer fields above get; a 0 cannot be told apart from a missing value.
     */
    @SerializedName("publishFlag")
    private int publishFlag;
    @SerializedName("snooze")
    private int snooze;

    public Integer getAlertStatus() {
        return alertStatus;
    }


    public Integer getAlertThreshold() {
        return alertThreshold;
    }


    public Integer getAlertType() {
        return alertType;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public int getSnooze() {
        return snooze;
    }

    public void setAlertStatus(Integer alertStatus) {
        this.alertStatus = alertStatus;
    }

    public void setAlertThreshold(Integer alertThreshold) {
        this.alertThreshold = alertThreshold;
    }


    public void setAlertType(Integer alertType) {
        this.alertType = alertType;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }


}
