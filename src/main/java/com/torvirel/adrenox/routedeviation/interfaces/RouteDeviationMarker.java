/*
 * Empty marker interface with no methods, so implementing it tags a type without adding behaviour.
 */
package com.torvirel.adrenox.routedeviation.interfaces;

public interface RouteDeviationMarker {
}
