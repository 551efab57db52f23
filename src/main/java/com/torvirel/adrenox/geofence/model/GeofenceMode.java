/*
 * Entry and exit flags as primitives, defaulting to false when unset.
 */
package com.torvirel.adrenox.geofence.model;

public final class GeofenceMode {

    public boolean entry;
    public boolean exit;

}
