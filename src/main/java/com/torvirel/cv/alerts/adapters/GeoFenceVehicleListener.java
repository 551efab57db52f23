package com.torvirel.cv.alerts.adapters;

/**
 * Marks the geofence add-vehicles screen as the listener of its vehicle rows.
 */
public interface GeoFenceVehicleListener {
}
