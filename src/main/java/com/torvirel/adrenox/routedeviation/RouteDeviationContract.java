/*
 * Declares no members; RouteDeviationActivity implements it only as a type.
 */
package com.torvirel.adrenox.routedeviation;

public interface RouteDeviationContract {
}
