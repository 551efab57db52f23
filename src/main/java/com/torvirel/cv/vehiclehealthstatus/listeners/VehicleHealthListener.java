/*
 * Callback pair: a loaded VehicleHealthDataModel goes to onStatusLoaded, a failure message to
 * onError.
 */
package com.torvirel.cv.vehiclehealthstatus.listeners;

import com.torvirel.cv.vehiclehealthstatus.models.VehicleHealthDataModel;

public interface VehicleHealthListener {
    void onStatusLoaded(VehicleHealthDataModel vehicleHealthDataModel);
    void onError(String message);
}
