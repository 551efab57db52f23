/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.torvirel.adrenox.geofence.adapter;

public interface GeofenceEventCallback {
}
