package com.torvirel.adrenox.geofence.interfaces;

import java.util.List;

/**
 * Callback pair for a geofence load. The list is a raw type, so its element type is unchecked.
 */
public interface GeoFenceListener {
    void onGeofencesLoaded(List geofences);

    void onError(String message);
}
