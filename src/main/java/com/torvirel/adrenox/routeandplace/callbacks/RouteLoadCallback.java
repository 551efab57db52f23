package com.torvirel.adrenox.routeandplace.callbacks;

/**
 * Adds no methods, so implementers get only onRouteReceived and onRouteFailure.
 */
public interface RouteLoadCallback extends RouteBaseCallback {
}
