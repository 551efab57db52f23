/*
 * Public-field holder tying a category type to a location with an enable flag.
 */
package com.torvirel.adrenox.geofence.model;

public final class CategoryLocationEnableRequest {

    public String categoryTypeId;
    public String locationId;
    public boolean enable;
}
