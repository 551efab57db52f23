/*
 * Public-field input for saving a geofence, carrying its name, category ids, shape strings, a vin
 * and a GeofenceMode.
 */
package com.torvirel.adrenox.geofence.model;

public final class GeofenceRequest {

    public String locationName;
    public String locationCategoryId;
    public String categoryTypeId;
    public String length;
    public Boolean isEnable;
    public String geoType;
    public String radius;
    public String coordinates;
    public String geoCenter;
    public String vin;

    public GeofenceMode geoMode;


    /**
     * Labels the text SaveGeofenceInput; null fields print as null, and geoMode prints through
     * GeofenceMode's inherited Object.toString, giving its class name and hash rather than its
     * flags.
     */
    @Override
    public String toString(){

        String s ="SaveGeofenceInput{" +
                "locationName='" + locationName + '\'' +
                ", locationCategoryId='" + locationCategoryId + '\'' +
                ", categoryTypeId='" + categoryTypeId + '\'' +
                ", length='" + length + '\'' +
                ", isEnable=" + isEnable +
                ", geoType='" + geoType + '\'' +
                ", radius='" + radius + '\'' +
                ", coordinates='" + coordinates + '\'' +
                ", geoCenter='" + geoCenter + '\'' +
                ", vin='" + vin + '\'' +
                ", geoMode=" + geoMode +
                '}';

        return s;
    }
}
