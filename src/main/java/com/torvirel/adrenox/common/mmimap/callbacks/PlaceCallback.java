package com.torvirel.adrenox.common.mmimap.callbacks;

import com.evtetro.sdk.services.api.Place;

/**
 * Callback for place lookups.
 */
public interface PlaceCallback {

    /**
     * Called when a place was found.
     *
     * @param place The found place
     */
    void onPlaceFound(Place place);

    /**
     * Called when no place was found.
     */
    void onPlaceNotFound();
}
