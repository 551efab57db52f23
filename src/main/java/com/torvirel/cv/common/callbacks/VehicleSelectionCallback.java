package com.torvirel.cv.common.callbacks;

/**
 * Marker for screens that pick fleet vehicles (the geofence vehicle picker); it declares no
 * members.
 */
public interface VehicleSelectionCallback {
}
