/*
 * Holds one Gson-mapped record that carries smart-home fields (id, name, description, geofence,
 * enabled flags) alongside device fields (id, vendor, product and request fields), and nests
 * further records of the same type in configuredDevices. It is Parcelable: writeToParcel emits the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order, with
 * CREATOR routing unmarshalling to that constructor. The five Object-typed fields (createdBy,
 * modifiedBy, modifiedDate, deletedBy, deletedDate) are never written to the parcel, so they come
 * back null after a round trip.
 */
package com.torvirel.adrenox.smarthome.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartHomeConfigurationData implements Parcelable {

    @SerializedName("smartHomeId")
    private Integer smartHomeId;
    @SerializedName("smartHomeName")
    private String smartHomeName;
    @SerializedName("smartHomeDescription")
    private String smartHomeDescription;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * Boxed Boolean, so a null or absent JSON value stays null; the parcel's three-state byte
     * keeps that null distinct from false.
     */
    @SerializedName("isDeleted")
    private Boolean isDeleted;
    @SerializedName("isEnabled")
    private Boolean isEnabled;
    @SerializedName("deviceEnable")
    private Boolean deviceEnable;
    @SerializedName("geofenceName")
    private String geofenceName;
    @SerializedName("geofenceId")
    private String geofenceId;
    /**
     * Stays null until set or filled by Gson; writeTypedList writes a null list as length -1 and
     * createTypedArrayList turns that back into null, so null survives a parcel round trip.
     */
    @SerializedName("configuredDevices")
    private List<SmartHomeConfigurationData> configuredDevices = null;
    @SerializedName("deviceId")
    private Integer deviceId;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("manufacturerName")
    private String manufacturerName;
    @SerializedName("deviceDescription")
    private String deviceDescription;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds (a String, a Double for
     * numbers, a map for objects); writeToParcel skips it.
     */
    @SerializedName("createdBy")
    private Object createdBy;
    @SerializedName("modifiedBy")
    private Object modifiedBy;
    @SerializedName("modifiedDate")
    private Object modifiedDate;
    @SerializedName("deletedBy")
    private Object deletedBy;
    @SerializedName("deletedDate")
    private Object deletedDate;
    @SerializedName("onEntryAction")
    private String onEntryAction;
    @SerializedName("onExitAction")
    private String onExitAction;
    @SerializedName("vendorInternalDeviceId")
    private String vendorInternalDeviceId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("name")
    private String name;
    @SerializedName("vendorName")
    private String vendorName;

    private boolean isChecked;
    @SerializedName("isSelected")
    private boolean isSelected;

    @SerializedName("redirectUrl")
    private String redirectUrl;
    @SerializedName("requestUrl")
    private String requestUrl;
    @SerializedName("requestMethod")
    private String requestMethod;
    @SerializedName("requestHeader")
    private String requestHeader;


    /**
     * Fills only the device and audit fields; the smart-home fields, deviceEnable,
     * configuredDevices, productName, deviceType, name and the request fields stay null, and both
     * primitive flags stay false.
     */
    public SmartHomeConfigurationData(Integer deviceId, String deviceName, String manufacturerName, String deviceDescription, Object createdBy, String createdDate, Object modifiedBy, Object modifiedDate, Boolean isDeleted, Object deletedBy, Object deletedDate, Boolean isEnabled, String onEntryAction, String onExitAction, String vendorInternalDeviceId, String vendorName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.manufacturerName = manufacturerName;
        this.deviceDescription = deviceDescription;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.modifiedBy = modifiedBy;
        this.modifiedDate = modifiedDate;
        this.isDeleted = isDeleted;
        this.deletedBy = deletedBy;
        this.deletedDate = deletedDate;
        this.isEnabled = isEnabled;
        this.onEntryAction = onEntryAction;
        this.onExitAction = onExitAction;
        this.vendorInternalDeviceId = vendorInternalDeviceId;
        this.vendorName = vendorName;
    }

    /**
     * Sets the same sixteen fields as the constructor above, with deviceId moved to the end; which
     * overload runs depends on whether the first argument is an Integer or a String.
     */
    public SmartHomeConfigurationData(String deviceName, String manufacturerName, String deviceDescription, Object createdBy, String createdDate, Object modifiedBy, Object modifiedDate, Boolean isDeleted, Object deletedBy, Object deletedDate, Boolean isEnabled, String onEntryAction, String onExitAction, String vendorInternalDeviceId, String vendorName, Integer deviceId) {
        this.deviceName = deviceName;
        this.manufacturerName = manufacturerName;
        this.deviceDescription = deviceDescription;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.modifiedBy = modifiedBy;
        this.modifiedDate = modifiedDate;
        this.isDeleted = isDeleted;
        this.deletedBy = deletedBy;
        this.deletedDate = deletedDate;
        this.isEnabled = isEnabled;
        this.onEntryAction = onEntryAction;
        this.onExitAction = onExitAction;
        this.vendorInternalDeviceId = vendorInternalDeviceId;
        this.vendorName = vendorName;
        this.deviceId = deviceId;
    }

    /**
     * All five parameters are Strings, so the compiler cannot catch swapped arguments; only these
     * five fields are set, and every other field keeps its default.
     */
    public SmartHomeConfigurationData(String vendorInternalDeviceId, String manufacturerName, String productName, String deviceType, String name) {
        this.vendorInternalDeviceId = vendorInternalDeviceId;
        this.manufacturerName = manufacturerName;
        this.productName = productName;
        this.deviceType = deviceType;
        this.name = name;
    }

    /**
     * Must read exactly the sequence that writeToParcel writes; adding, removing or reordering a
     * field on one side only shifts every later read onto the wrong bytes.
     */
    public SmartHomeConfigurationData(Parcel in) {
        // A presence byte comes before the Integer: 0 means null with no int after it, and any
        // other value means an int follows.
        if (in.readByte() == 0) {
            smartHomeId = null;
        } else {
            smartHomeId = in.readInt();
        }
        smartHomeName = in.readString();
        smartHomeDescription = in.readString();
        createdDate = in.readString();
        // Nullable booleans: 0 = null, 1 = true, 2 = false
        byte tmpIsDeleted = in.readByte();
        // Example: a byte of 2 is neither 0 nor 1, so isDeleted becomes Boolean.FALSE.
        isDeleted = tmpIsDeleted == 0 ? null : tmpIsDeleted == 1;
        byte tmpIsEnabled = in.readByte();
        isEnabled = tmpIsEnabled == 0 ? null : tmpIsEnabled == 1;
        byte tmpDeviceEnable = in.readByte();
        deviceEnable = tmpDeviceEnable == 0 ? null : tmpDeviceEnable == 1;
        geofenceName = in.readString();
        geofenceId = in.readString();
        // Reads the nested list through CREATOR, so each child is built by this same constructor,
        // recursively.
        configuredDevices = in.createTypedArrayList(SmartHomeConfigurationData.CREATOR);
        if (in.readByte() == 0) {
            deviceId = null;
        } else {
            deviceId = in.readInt();
        }
        deviceName = in.readString();
        manufacturerName = in.readString();
        deviceDescription = in.readString();
        onEntryAction = in.readString();
        onExitAction = in.readString();
        vendorInternalDeviceId = in.readString();
        productName = in.readString();
        deviceType = in.readString();
        name = in.readString();
        vendorName = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0 for these two flags.
        isChecked = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        redirectUrl = in.readString();
        requestUrl = in.readString();
        requestMethod = in.readString();
        requestHeader = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unmarshalling; it hands each
     * Parcel to SmartHomeConfigurationDataCreator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<SmartHomeConfigurationData> CREATOR = new SmartHomeConfigurationDataCreator();

    /**
     * Leaves every field at its default (null, or false for the two primitive flags); Gson can
     * build instances through this no-argument constructor.
     */
    public SmartHomeConfigurationData() {

    }

    public boolean getChecked() {
        return isChecked;
    }

    public List<SmartHomeConfigurationData> getConfiguredDevices() {
        return configuredDevices;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public Object getDeletedBy() {
        return deletedBy;
    }

    public Object getDeletedDate() {
        return deletedDate;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public Boolean getDeviceEnable() {
        return deviceEnable;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public Object getModifiedDate() {
        return modifiedDate;
    }

    public String getName() {
        return name;
    }

    public String getOnEntryAction() {
        return onEntryAction;
    }

    public String getOnExitAction() {
        return onExitAction;
    }

    public String getProductName() {
        return productName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRequestHeader() {
        return requestHeader;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public boolean isSelected() {
        return isSelected;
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
     * Exposes deviceType under the name Type; setType writes the same field.
     */
    public String getType() {
        return deviceType;
    }

    public String getVendorInternalDeviceId() {
        return vendorInternalDeviceId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setConfiguredDevices(List<SmartHomeConfigurationData> configuredDevices) {
        this.configuredDevices = configuredDevices;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * A String argument binds to this overload rather than the Object one because it is more
     * specific; both overloads store into the same Object field.
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setDeletedBy(Object deletedBy) {
        this.deletedBy = deletedBy;
    }

    public void setDeletedDate(Object deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public void setDeviceEnable(Boolean deviceEnable) {
        this.deviceEnable = deviceEnable;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Same pattern as setCreatedBy: the String overload and the Object overload both write
     * modifiedBy.
     */
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(Object modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnEntryAction(String onEntryAction) {
        this.onEntryAction = onEntryAction;
    }

    public void setOnExitAction(String onExitAction) {
        this.onExitAction = onExitAction;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRequestHeader(String requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSmartHomeDescription(String smartHomeDescription) {
        this.smartHomeDescription = smartHomeDescription;
    }

    public void setSmartHomeId(Integer smartHomeId) {
        this.smartHomeId = smartHomeId;
    }

    public void setSmartHomeName(String smartHomeName) {
        this.smartHomeName = smartHomeName;
    }

    public void setType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setVendorInternalDeviceId(String vendorInternalDeviceId) {
        this.vendorInternalDeviceId = vendorInternalDeviceId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * The field order here defines the parcel layout that the Parcel constructor reads; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Integer: null writes a lone 0, and a value writes 1 then the int, e.g. a
        // smartHomeId of 7 writes byte 1 followed by int 7.
        if (smartHomeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(smartHomeId);
        }
        dest.writeString(smartHomeName);
        dest.writeString(smartHomeDescription);
        dest.writeString(createdDate);
        // Three-state encoding for a nullable Boolean: null writes 0, TRUE writes 1 and FALSE
        // writes 2, matching the decoding in the Parcel constructor.
        dest.writeByte((byte) (isDeleted == null ? 0 : isDeleted ? 1 : 2));
        dest.writeByte((byte) (isEnabled == null ? 0 : isEnabled ? 1 : 2));
        dest.writeByte((byte) (deviceEnable == null ? 0 : deviceEnable ? 1 : 2));
        dest.writeString(geofenceName);
        dest.writeString(geofenceId);
        // Each element is written through its own writeToParcel, so nested devices recurse through
        // their own configuredDevices.
        dest.writeTypedList(configuredDevices);
        if (deviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deviceId);
        }
        dest.writeString(deviceName);
        dest.writeString(manufacturerName);
        dest.writeString(deviceDescription);
        dest.writeString(onEntryAction);
        dest.writeString(onExitAction);
        dest.writeString(vendorInternalDeviceId);
        dest.writeString(productName);
        dest.writeString(deviceType);
        dest.writeString(name);
        dest.writeString(vendorName);
        // Primitive flags need no null marker: 1 for true, 0 for false.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(redirectUrl);
        dest.writeString(requestUrl);
        dest.writeString(requestMethod);
        dest.writeString(requestHeader);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
