/*
 * Public-field holder describing one location for a request, carrying flat shape strings alongside
 * nested geocode and GeofenceMode objects.
 */
package com.torvirel.adrenox.geofence.model;

public final class GeofenceDetails {

    public String locationId;

    public String locationName;
    public String locationCategoryId;
    public String length;
    public Boolean isEnable;
    public String geoType;
    public String radius;
    public String coordinates;
    public String geoCenter;
    public String vin;

    public String distance;
    public LocationGeocodes locationGeocodes;
    public Geocode geocode;
    public GeofenceMode geoMode;
}
