package com.torvirel.adrenox.smarthome.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SmartHome data together with the devices configured for it.
 */
public final class SmartHomeRequest {
    @SerializedName("smartHomeName")
    private String smartHomeName;
    @SerializedName("smartHomeDescription")
    private String smartHomeDescription;
    /**
     * Object-typed fields are serialized from whatever runtime value they hold; with default Gson
     * settings a null field is left out of the JSON.
     */
    @SerializedName("createdBy")
    private Object createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("modifiedBy")
    private Object modifiedBy;
    @SerializedName("modifiedDate")
    private Object modifiedDate;
    /**
     * This is a boxed Boolean so it can be absent rather than false. Its accessors are
     * getIsDeleted and setIsDeleted, unlike getDeleted in SmartHomeConfigurationData.
     */
    @SerializedName("isDeleted")
    private Boolean isDeleted;
    @SerializedName("deletedBy")
    private Object deletedBy;
    @SerializedName("deletedDate")
    private Object deletedDate;
    @SerializedName("isEnabled")
    private Boolean isEnabled;
    @SerializedName("geofenceName")
    private String geofenceName;
    @SerializedName("geofenceId")
    private String geofenceId;
    /**
     * This is the only field here with no counterpart in SmartHomeConfigurationData.
     */
    @SerializedName("vin")
    private String vin;
    /**
     * Each element is serialized with all of its own annotated fields, including device details,
     * isChecked and any nested configuredDevices.
     */
    @SerializedName("configuredDevices")
    private List<SmartHomeConfigurationData> configuredDevices;

    /**
     * Constructs a {@code SmartHomeRequest} with all fields.
     *
     * @param smartHomeName         the name of the SmartHome
     * @param smartHomeDescription  the description of the SmartHome
     * @param createdBy             the creator of the SmartHome
     * @param createdDate           the creation date
     * @param modifiedBy            the last editor
     * @param modifiedDate          the last modification date
     * @param isDeleted             deletion flag
     * @param deletedBy             who deleted it
     * @param deletedDate           when it was deleted
     * @param isEnabled             activation status
     * @param geofenceName          name of the geofence
     * @param geofenceId            ID of the geofence
     * @param vin                   vehicle identification number
     * @param configuredDevices     list of configured devices
     */
    public SmartHomeRequest(String smartHomeName, String smartHomeDescription, Object createdBy, String createdDate, Object modifiedBy, Object modifiedDate, Boolean isDeleted, Object deletedBy, Object deletedDate, Boolean isEnabled, String geofenceName, String geofenceId, String vin, List<SmartHomeConfigurationData> configuredDevices) {
        // No argument is validated or defaulted; nulls pass straight through to the fields.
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
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // in this request.
        this.configuredDevices = configuredDevices;
    }

    /**
     * Returns the list of devices configured for the SmartHome.
     *
     * @return list of {@link SmartHomeConfigurationData}
     */
    public List<SmartHomeConfigurationData> getConfiguredDevices() {
        // Returns the stored list itself; changes made through it alter this request.
        return configuredDevices;
    }

    /**
     * Returns the creator of this SmartHome.
     *
     * @return creator
     */
    public Object getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the date when the SmartHome was created.
     *
     * @return creation date
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns who deleted this SmartHome (if applicable).
     *
     * @return deleted by
     */
    public Object getDeletedBy() {
        return deletedBy;
    }

    /**
     * Returns the date when the SmartHome was deleted (if applicable).
     *
     * @return deletion date
     */
    public Object getDeletedDate() {
        return deletedDate;
    }

    /**
     * Returns the geofence ID.
     *
     * @return geofence ID
     */
    public String getGeofenceId() {
        return geofenceId;
    }

    /**
     * Returns the geofence name.
     *
     * @return geofence name
     */
    public String getGeofenceName() {
        return geofenceName;
    }

    /**
     * Returns whether this SmartHome is marked as deleted.
     *
     * @return deletion flag
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * Returns whether this SmartHome is enabled.
     *
     * @return activation status
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    /**
     * Returns who last modified the SmartHome.
     *
     * @return modified by
     */
    public Object getModifiedBy() {
        return modifiedBy;
    }

    /**
     * Returns the date when the SmartHome was last modified.
     *
     * @return modified date
     */
    public Object getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Returns the description of the SmartHome.
     *
     * @return SmartHome description
     */
    public String getSmartHomeDescription() {
        return smartHomeDescription;
    }

    /**
     * Returns the name of the SmartHome.
     *
     * @return SmartHome name
     */
    public String getSmartHomeName() {
        return smartHomeName;
    }

    /**
     * Returns the vehicle identification number (VIN).
     *
     * @return VIN
     */
    public String getVin() {
        return vin;
    }

    /**
     * Sets the list of devices configured for the SmartHome.
     *
     * @param configuredDevices list of devices
     */
    public void setConfiguredDevices(List<SmartHomeConfigurationData> configuredDevices) {
        // Passing null makes default Gson output omit configuredDevices entirely.
        this.configuredDevices = configuredDevices;
    }

    /**
     * Sets the creator of the SmartHome.
     *
     * @param createdBy creator
     */
    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Sets the creation date of the SmartHome.
     *
     * @param createdDate creation date
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Sets who deleted the SmartHome.
     *
     * @param deletedBy deleter
     */
    public void setDeletedBy(Object deletedBy) {
        this.deletedBy = deletedBy;
    }

    /**
     * Sets the deletion date.
     *
     * @param deletedDate deletion date
     */
    public void setDeletedDate(Object deletedDate) {
        this.deletedDate = deletedDate;
    }

    /**
     * Sets the geofence ID.
     *
     * @param geofenceId geofence ID
     */
    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    /**
     * Sets the geofence name.
     *
     * @param geofenceName geofence name
     */
    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    /**
     * Sets whether the SmartHome is marked as deleted.
     *
     * @param deleted deletion flag
     */
    public void setIsDeleted(Boolean deleted) {
        this.isDeleted = deleted;
    }

    /**
     * Sets whether the SmartHome is enabled.
     *
     * @param enabled activation status
     */
    public void setIsEnabled(Boolean enabled) {
        // Null is accepted here and drops isEnabled from default Gson output.
        this.isEnabled = enabled;
    }

    /**
     * Sets who last modified the SmartHome.
     *
     * @param modifiedBy modified by
     */
    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Sets the date when the SmartHome was last modified.
     *
     * @param modifiedDate modified date
     */
    public void setModifiedDate(Object modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Sets the description of the SmartHome.
     *
     * @param smartHomeDescription description
     */
    public void setSmartHomeDescription(String smartHomeDescription) {
        this.smartHomeDescription = smartHomeDescription;
    }

    /**
     * Sets the name of the SmartHome.
     *
     * @param smartHomeName name
     */
    public void setSmartHomeName(String smartHomeName) {
        this.smartHomeName = smartHomeName;
    }

    /**
     * Sets the vehicle identification number (VIN).
     *
     * @param vin vehicle identification number
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
