/*
 * Request body holding one alert id as a public int field.
 */
package com.torvirel.adrenox.alerts.request;

public final class AlertIdRequest {

    public int alertId;

    public AlertIdRequest(int alertId) {
        this.alertId = alertId;
    }
}
