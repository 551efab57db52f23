package com.torvirel.adrenox.common.mmimap.callbacks;

import com.evtetro.sdk.maps.annotations.Marker;

/**
 * Callback for marker clicks on the map.
 */
public interface MapInfoCallback {

    /**
     * Called when a marker on the map is clicked.
     *
     * @param marker The clicked marker
     */
    void onMarkerClick(Marker marker);

}
