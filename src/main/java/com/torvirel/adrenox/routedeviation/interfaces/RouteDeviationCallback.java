/*
 * Callback contract for a route-deviation request, with one method for a successful
 * RouteDeviationResponse and one for a failure described by a text message.
 */
package com.torvirel.adrenox.routedeviation.interfaces;

import com.torvirel.adrenox.routedeviation.model.RouteDeviationResponse;

public interface RouteDeviationCallback {
    /**
     * Success path: the caller hands over the whole response tree, whose status code and messages
     * still need checking by the receiver.
     */
    void onSuccess4(RouteDeviationResponse response);

    void onFailure(String message);
}
