/*
 * Pairs a category type id with the location details sent together.
 */
package com.torvirel.adrenox.geofence.model;

public final class GeofenceRequestWrapper {

    public String categoryTypeId;
    public GeofenceDetails locationdetails;
}
