/*
 * Groups an alert's type, status and threshold codes with an alert id and a vehicle payload in
 * public mutable fields, all set together by one constructor.
 */
package com.torvirel.cv.common.requests.models;

public final class AlertConfigObjectRequest {
    public int alertType;

    public int alertStatus;

    public int alertThreshold;

    /**
     * Typed as a plain Object, so any payload shape can be placed here.
     */
    public Object vinObject;

    public String alertId;

    public AlertConfigObjectRequest(int alertType, int alertStatus, int alertThreshold, Object vinObject, String alertId) {
        this.alertType = alertType;
        this.alertStatus = alertStatus;
        this.alertThreshold = alertThreshold;
        this.vinObject = vinObject;
        this.alertId = alertId;
    }
}
