package com.torvirel.adrenox.geofence.interfaces;

import com.torvirel.adrenox.geofence.model.Geofence;

import java.util.List;

/**
 * Callback pair for a geofence load. The response handler reports through onLocationsReceived and
 * onGeoFenceError, which hand on to the screens' own methods.
 */
public interface GeoFenceListener {
    void onGeofencesLoaded(List<Geofence> geofences);

    void onError(String message);

    default void onLocationsReceived(List<Geofence> locations) {
        onGeofencesLoaded(locations);
    }

    default void onGeoFenceError(String message) {
        onError(message);
    }
}
