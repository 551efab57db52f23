/*
 * Request body pairing a vin with an alert type and a snooze value, fixed at construction.
 */
package com.torvirel.adrenox.alerts.request;

public final class AlertSnoozeRequest {

    private String vin;
    private int alertType;
    private int snooze;

    public AlertSnoozeRequest(String vin, int alertType, int snooze) {
        this.vin = vin;
        this.alertType = alertType;
        this.snooze = snooze;
    }
}
