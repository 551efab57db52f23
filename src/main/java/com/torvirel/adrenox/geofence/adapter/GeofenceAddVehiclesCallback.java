/*
 * Declares no methods; the row click listener casts the holder of this callback to
 * GeoFenceListActivity to open the add-vehicles screen.
 */
package com.torvirel.adrenox.geofence.adapter;

public interface GeofenceAddVehiclesCallback {
}
