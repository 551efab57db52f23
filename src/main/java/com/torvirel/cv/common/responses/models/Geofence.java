/*
 * Holds one geofenced location as Gson decodes it from a JSON response. Each @SerializedName key
 * fills the private field below it, and the nested category, geocode and location-vehicle records
 * arrive as their own model types. The plain getters and setters read and replace fields with no
 * checks or conversion. VehicleLocation embeds one of these beside a Vehicle, so the same shape is
 * also read from that nested position.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.geofence.model.LocationCategoryRs;
import com.torvirel.adrenox.geofence.model.LocationGeocodes;
import com.torvirel.adrenox.geofence.model.LocationVehicleR;

import java.util.List;

public final class Geofence {

    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a number becomes a
     * Double, a string a String and an object a map, so readers must check the type before
     * casting.
     */
    @SerializedName("distance")
    private Object distance;
    /**
     * Boxed, so it is null when the key is missing or null, and unboxing it into a boolean then
     * throws NullPointerException.
     */
    @SerializedName("enable")
    private Boolean enable;
    /**
     * Same open typing as distance: the runtime type follows whatever JSON value arrives.
     */
    @SerializedName("geoMode")
    private Object geoMode;
    @SerializedName("geoType")
    private String geoType;
    @SerializedName("locationCategoryRs")
    private LocationCategoryRs locationCategoryRs;
    @SerializedName("locationGeocodes")
    private LocationGeocodes locationGeocodes;
    @SerializedName("locationId")
    private String locationId;
    @SerializedName("locationName")
    private String locationName;
    /**
     * Boxed like enable, so a missing key leaves null rather than 0.
     */
    @SerializedName("publishFlag")
    private Integer publishFlag;
    @SerializedName("radius")
    private String radius;
    /**
     * Stays null, not an empty list, when the JSON omits the key or sends null, so iterate only
     * after a null check.
     */
    @SerializedName("locationVehicleRs")
    private List<LocationVehicleR> locationVehicleRs = null;

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public Object getDistance() {
        return this.distance;
    }

    public Boolean getEnable() {
        return this.enable;
    }

    public Object getGeoMode() {
        return this.geoMode;
    }

    public String getGeoType() {
        return this.geoType;
    }

    public LocationCategoryRs getLocationCategoryRs() {
        return this.locationCategoryRs;
    }

    public LocationGeocodes getLocationGeocodes() {
        return this.locationGeocodes;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public String getLocationName() {
        return this.locationName;
    }

    /**
     * Hands back the stored list itself, so edits made through it change this object.
     */
    public List<LocationVehicleR> getLocationVehicleRs() {
        return this.locationVehicleRs;
    }

    public Integer getPublishFlag() {
        return this.publishFlag;
    }

    public String getRadius() {
        return this.radius;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setGeoMode(Object geoMode) {
        this.geoMode = geoMode;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    public void setLocationCategoryRs(LocationCategoryRs locationCategoryRs) {
        this.locationCategoryRs = locationCategoryRs;
    }

    public void setLocationGeocodes(LocationGeocodes locationGeocodes) {
        this.locationGeocodes = locationGeocodes;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationVehicleRs(List<LocationVehicleR> locationVehicleRs) {
        this.locationVehicleRs = locationVehicleRs;
    }

    public void setPublishFlag(Integer publishFlag) {
        this.publishFlag = publishFlag;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
