/*
 * Receives either the loaded ViewRoutesResponse or an error message from a request.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

import com.torvirel.adrenox.routeandplace.response.ViewRoutesResponse;

public interface PlaceCallback {
    void onPlaceError(String errorMessage);
    void onViewRoutesLoaded(ViewRoutesResponse response);
}
