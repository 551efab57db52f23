package com.torvirel.adrenox.common.mmimap.callbacks;

import android.location.Location;

/**
 * Callback for location updates.
 */
public interface LocationCallback {

    /**
     * Called when a new location is available.
     *
     * @param location The latest location
     */
    void onLocationChanged(Location location);
}
