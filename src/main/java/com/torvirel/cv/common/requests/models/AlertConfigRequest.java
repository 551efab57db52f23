/*
 * Carries an alert's type, status and threshold codes, an alert id and a list of vehicle entries
 * in public mutable fields, all set by one constructor.
 */
package com.torvirel.cv.common.requests.models;

import com.torvirel.cv.common.responses.models.CVAlertDetailVehicleData;

import java.util.List;

public final class AlertConfigRequest {
    public int alertType;

    public int alertStatus;

    public int alertThreshold;

    /**
     * Unlike AlertConfigObjectRequest, the vehicle payload here is a typed list; the constructor
     * stores the caller's list reference, so later changes to that list show here.
     */
    public List<CVAlertDetailVehicleData> vinObject;

    public String alertId;

    public AlertConfigRequest(int alertType, int alertStatus, int alertThreshold, List<CVAlertDetailVehicleData> vinObject, String alertId) {
        this.alertType = alertType;
        this.alertStatus = alertStatus;
        this.alertThreshold = alertThreshold;
        this.vinObject = vinObject;
        this.alertId = alertId;
    }

}
