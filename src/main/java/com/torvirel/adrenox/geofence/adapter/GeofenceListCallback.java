/*
 * Declares no methods; GeofenceAdapter casts its listener to GeoFenceListActivity to update the
 * list.
 */
package com.torvirel.adrenox.geofence.adapter;

public interface GeofenceListCallback {
}
