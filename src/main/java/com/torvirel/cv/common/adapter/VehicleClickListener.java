/*
 * Callback taking a chosen MyFleetVehicle; VehicleDocumentAdapter keeps one.
 */
package com.torvirel.cv.common.adapter;

import com.torvirel.cv.common.responses.models.MyFleetVehicle;

public interface VehicleClickListener {
    void onVehicleSelected(MyFleetVehicle vehicle);
}
