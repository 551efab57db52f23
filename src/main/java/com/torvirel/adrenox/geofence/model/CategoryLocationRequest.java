/*
 * Public-field holder linking one category type id to one location id.
 */
package com.torvirel.adrenox.geofence.model;

public  final class CategoryLocationRequest {

    public String categoryTypeId;
    public String locationId;
}
