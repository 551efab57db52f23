/*
 * Holds one smart-home configuration as Gson maps it to and from JSON. It carries a name and
 * description, audit fields for creation, modification and deletion, enabled and deleted flags,
 * the linked geofence name and id, a vin and the list of configured devices. The constructor fills
 * every field except smartHomeId, which stays null until setSmartHomeId runs or Gson writes it
 * while reading a payload that has the key. Getters and setters pass values through unchanged,
 * with no validation and no copying, so callers share the same configuredDevices list instance
 * with this object.
 */
package com.torvirel.adrenox.smarthome.model;

import java.util.List;

public final class SmartHome {

    @com.google.gson.annotations.SerializedName("configuredDevices")
    private List<SmartHomeConfigurationData> configuredDevices;
    @com.google.gson.annotations.SerializedName("createdBy")
    private String createdBy;
    @com.google.gson.annotations.SerializedName("createdDate")
    private String createdDate;
    @com.google.gson.annotations.SerializedName("deletedBy")
    private Object deletedBy;
    @com.google.gson.annotations.SerializedName("deletedDate")
    private Object deletedDate;
    @com.google.gson.annotations.SerializedName("geofenceId")
    private String geofenceId;
    @com.google.gson.annotations.SerializedName("geofenceName")
    private String geofenceName;
    @com.google.gson.annotations.SerializedName("isDeleted")
    private Boolean isDeleted;
    @com.google.gson.annotations.SerializedName("isEnabled")
    private Boolean isEnabled;
    @com.google.gson.annotations.SerializedName("modifiedBy")
    private String modifiedBy;
    @com.google.gson.annotations.SerializedName("modifiedDate")
    private Object modifiedDate;
    @com.google.gson.annotations.SerializedName("smartHomeDescription")
    private String smartHomeDescription;
    /**
     * Not assigned by the constructor, so a locally built object has a null id until it is set.
     */
    @com.google.gson.annotations.SerializedName("smartHomeId")
    private Integer smartHomeId;
    @com.google.gson.annotations.SerializedName("smartHomeName")
    private String smartHomeName;
    /**
     * No getter or setter exists for this field, so it is written only by the constructor and
     * otherwise reached only through Gson.
     */
    @com.google.gson.annotations.SerializedName("vin")
    private String vin;

    /**
     * Parameter order differs from field declaration order, so call sites must follow this
     * signature exactly; swapping adjacent String arguments such as geofenceName and geofenceId
     * still compiles.
     */
    public SmartHome(
            String smartHomeName, String smartHomeDescription, String createdBy, String createdDate,
            String modifiedBy, Object modifiedDate, Boolean isDeleted, Object deletedBy,
            Object deletedDate, Boolean isEnabled, String geofenceName, String geofenceId, String
            vin, List<SmartHomeConfigurationData> configuredDevices) {

        this.smartHomeName = smartHomeName;
        this.smartHomeDescription = smartHomeDescription;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.modifiedBy = modifiedBy;
        this.modifiedDate = modifiedDate;
        this.isDeleted = isDeleted;
        this.deletedBy = deletedBy;
        this.deletedDate = deletedDate;
        this.isEnabled = isEnabled;
        this.geofenceName = geofenceName;
        this.geofenceId = geofenceId;
        this.vin = vin;
        this.configuredDevices = configuredDevices;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's devices.
     */
    public List<SmartHomeConfigurationData> getConfiguredDevices() {
        return configuredDevices;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getDeletedBy() {
        return deletedBy;
    }

    public Object getDeletedDate() {
        return deletedDate;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    /**
     * May return null when the flag was absent, so a plain if on the result can throw on unboxing.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Object getModifiedDate() {
        return modifiedDate;
    }

    public String getSmartHomeDescription() {
        return smartHomeDescription;
    }

    public Integer getSmartHomeId() {
        return smartHomeId;
    }

    public String getSmartHomeName() {
        return smartHomeName;
    }

    /**
     * Stores the reference as given; passing null makes getConfiguredDevices return null.
     */
    public void setConfiguredDevices(List<SmartHomeConfigurationData> configuredDevices) {
        this.configuredDevices = configuredDevices;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeletedBy(Object deletedBy) {
        this.deletedBy = deletedBy;
    }

    public void setDeletedDate(Object deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(Object modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setSmartHomeDescription(String smartHomeDescription) {
        this.smartHomeDescription = smartHomeDescription;
    }

    /**
     * Besides Gson, this is the only way to give an object its id, because the constructor leaves
     * it out.
     */
    public void setSmartHomeId(Integer smartHomeId) {
        this.smartHomeId = smartHomeId;
    }

    public void setSmartHomeName(String smartHomeName) {
        this.smartHomeName = smartHomeName;
    }
}
