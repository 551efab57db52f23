package com.torvirel.adrenox.routeandplace.callbacks;

/**
 * Adds no methods, so implementers get only onSuccess3 and onFailure2.
 */
public interface RouteLoadCallback extends RouteBaseCallback {
}
