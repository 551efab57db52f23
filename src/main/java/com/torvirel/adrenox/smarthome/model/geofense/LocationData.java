/*
 * Describes one geofence location: its id and name, who created it and when, a geometry type, a
 * distance, a radius, an enable flag and a nested GeoMode of entry and exit flags. Gson maps the
 * fields to JSON, and the Parcelable methods copy them across Android Parcels. The Parcel
 * constructor and writeToParcel must list the same nine fields in the same order. The name-only
 * constructor builds a bare object whose other fields are null, and it still parcels because null
 * strings, values and parcelables are each written as null markers.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationData implements Parcelable {

    @com.google.gson.annotations.SerializedName("createdBy")
    private String createdBy;
    @com.google.gson.annotations.SerializedName("createdDate")
    private String createdDate;
    /**
     * Distance and radius are both kept as strings, and this class does no numeric parsing, so
     * callers that convert them must handle null and non-numeric text.
     */
    @com.google.gson.annotations.SerializedName("distance")
    private String distance;
    @com.google.gson.annotations.SerializedName("enable")
    private Boolean enable;
    @com.google.gson.annotations.SerializedName("geoMode")
    private GeoMode geoMode;
    @com.google.gson.annotations.SerializedName("geoType")
    private String geoType;
    @com.google.gson.annotations.SerializedName("locationId")
    private String locationId;
    @com.google.gson.annotations.SerializedName("locationName")
    private String locationName;
    @com.google.gson.annotations.SerializedName("radius")
    private String radius;

    /**
     * Reads in the order locationId, locationName, createdBy, geoType, distance, radius, enable,
     * createdDate, geoMode. This differs from the declaration order but matches writeToParcel
     * exactly, so a new field must be added at the same position in both methods.
     */
    public LocationData(Parcel in) {
        locationId = in.readString();
        locationName = in.readString();
        createdBy = in.readString();
        geoType = in.readString();
        distance = in.readString();
        radius = in.readString();
        // Reading through readValue with a boxed Boolean keeps a null enable flag as null.
        enable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createdDate = in.readString();
        // readParcelable uses GeoMode's class loader to find its CREATOR; a GeoMode written as
        // null reads back as null.
        geoMode = in.readParcelable(GeoMode.class.getClassLoader());
    }

    /**
     * Leaves every other field null, including enable and geoMode, so their getters return null on
     * such an object.
     */
    public LocationData(String locationName) {
        this.locationName = locationName;
    }

    public static final Creator<LocationData> CREATOR = new LocationDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDistance() {
        return distance;
    }

    public Boolean getEnable() {
        return enable;
    }

    public GeoMode getGeoMode() {
        return geoMode;
    }

    public String getGeoType() {
        return geoType;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getRadius() {
        return radius;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setGeoMode(GeoMode geoMode) {
        this.geoMode = geoMode;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    public void setLocationId(String locationId) {

        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        dest.writeString(locationName);
        dest.writeString(createdBy);
        dest.writeString(geoType);
        dest.writeString(distance);
        dest.writeString(radius);
        dest.writeValue(enable);
        dest.writeString(createdDate);
        // The flags argument is passed on so that the nested GeoMode is written under the same
        // write context as this object.
        dest.writeParcelable(geoMode, flags);
    }
}
