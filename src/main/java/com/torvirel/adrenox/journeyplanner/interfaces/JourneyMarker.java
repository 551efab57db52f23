/*
 * Empty interface with no methods, so implementing it only adds this type.
 */
package com.torvirel.adrenox.journeyplanner.interfaces;

public interface JourneyMarker {
}
