package com.torvirel.cv.alerts.callbacks;

/**
 * Marks the geofence add-vehicles screen as a target of the geofence vehicle requests; the
 * dispatchers call the screen itself.
 */
public interface GeoFenceCallback {
}
