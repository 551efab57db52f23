package com.torvirel.cv.vehiclechecklist.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle;

/**
 * Told when a vehicle row's checkbox changes, to add or drop the vehicle from the selection.
 */
public interface OnVehicleCheckedListener extends ChecklistItemMarker {
    void enableOrDisable(AppCompatCheckBox checkbox, ChecklistVehicle vehicle);
}
