/*
 * Request body for one alert setting: vin, type, status, threshold and an optional alert id.
 */
package com.torvirel.adrenox.alerts.request;

public final class AlertSettingsRequest {

    private String vin;
    private int alertType;
    private int alertStatus;
    private int alertThreshold;
    private int alertId;

    public AlertSettingsRequest(String vin, int alertType, int alertStatus, int alertThreshold) {
        this.vin = vin;
        this.alertType = alertType;
        this.alertStatus = alertStatus;
        this.alertThreshold = alertThreshold;
    }

    /**
     * alertId is the third argument here, before status and threshold; the four-argument form
     * leaves it at 0.
     */
    public AlertSettingsRequest(String vin, int alertType, int alertId, int alertStatus, int alertThreshold) {
        this.vin = vin;
        this.alertType = alertType;
        this.alertStatus = alertStatus;
        this.alertThreshold = alertThreshold;
        this.alertId = alertId;
    }

}
