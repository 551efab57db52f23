package com.torvirel.adrenox.common.mmimap.callbacks;

/**
 * Callback notified once the map style has loaded.
 */
public interface MapReadyCallback {

    /**
     * Called when the map is ready for use.
     */
    void onReady();
}
