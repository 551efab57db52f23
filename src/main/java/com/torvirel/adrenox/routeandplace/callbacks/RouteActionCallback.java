/*
 * Groups four separate notifications: a picked DateList with a message, a sent RoutePointRequest,
 * a sent TripUpdateRequest and a received RouteDeviationTrip; implementers must provide all four.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;

public interface RouteActionCallback {
    void onDateListSelected(String message, DateList dateList);
    void onRequestSent(RoutePointRequest request);
    void onRouteRequestSent(TripUpdateRequest request);
    void onDeviationModelReceived(RouteDeviationTrip trip);
}
