/*
 * Maps one vehicle's alert entry from JSON: identifiers, registration and name, alert id, type,
 * status and threshold, snooze and publish flags, and manager, driver and fuel details. It is
 * Parcelable through 16 writeValue calls that the Parcel constructor reads back in the same order.
 * AlertConfigViewHolder reads the alert id, threshold and encryptVin from it to open the
 * configuration dialog. Every field is boxed or a String, so each one may be null whenever the
 * JSON leaves it out.
 */
package com.torvirel.cv.alerts.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VinObject implements Parcelable {
    /**
     * The Android runtime uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VinObject> CREATOR = new VinObjectCreator();
    @SerializedName("alertId")
    private Integer alertId;
    @SerializedName("alertStatus")
    private Integer alertStatus;
    @SerializedName("alertThreshold")
    private Integer alertThreshold;
    @SerializedName("alertType")
    private Integer alertType;
    @SerializedName("driverName")
    private String driverName;
    @SerializedName("encryptVin")
    private String encryptVin;
    @SerializedName("fuelType")
    private String fuelType;
    @SerializedName("managerId")
    private Integer managerId;
    @SerializedName("managerName")
    private String managerName;
    @SerializedName("managerProfileName")
    private String managerProfileName;
    @SerializedName("publishFlag")
    private Integer publishFlag;
    @SerializedName("regNumber")
    private String regNumber;
    @SerializedName("snooze")
    private Integer snooze;
    @SerializedName("vehName")
    private String vehName;
    @SerializedName("vehicleId")
    private Integer vehicleId;
    @SerializedName("vin")
    private String vin;

    /**
     * The reads must follow writeToParcel one for one. For example, reading vehicleId second would
     * cast the regNumber String to Integer and throw ClassCastException. A new field has to go at
     * the same position in both methods.
     */
    public VinObject(Parcel parcel) {
        // readValue returns null where writeValue wrote null, so a missing field stays null after
        // the round trip.
        this.vin = (String) parcel.readValue(String.class.getClassLoader());
        this.regNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.vehicleId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.encryptVin = (String) parcel.readValue(String.class.getClassLoader());
        this.publishFlag = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.snooze = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.alertType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.alertStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.alertThreshold = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.alertId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.vehName = (String) parcel.readValue(String.class.getClassLoader());
        this.managerProfileName = (String) parcel.readValue(String.class.getClassLoader());
        this.fuelType = (String) parcel.readValue(String.class.getClassLoader());
        this.managerName = (String) parcel.readValue(String.class.getClassLoader());
        this.driverName = (String) parcel.readValue(String.class.getClassLoader());
        this.managerId = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    /**
     * A no-argument constructor lets Gson create the object and then set its fields from the JSON.
     */
    public VinObject() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Returned boxed; AlertConfigViewHolder unboxes it straight into an int, so a null here would
     * throw NullPointerException there.
     */
    public Integer getAlertId() {
        return this.alertId;
    }

    public Integer getAlertStatus() {
        return this.alertStatus;
    }

    /**
     * Can be null; callers that unbox it must check first, as AlertConfigViewHolder does by
     * falling back to 0.
     */
    public Integer getAlertThreshold() {
        return this.alertThreshold;
    }

    public Integer getAlertType() {
        return this.alertType;
    }

    public String getDriverName() {
        return this.driverName;
    }

    /**
     * Supplies the value AlertConfigViewHolder sends to showConfigureDialog.
     */
    public String getEncryptVin() {
        return this.encryptVin;
    }

    public String getFuelType() {
        return this.fuelType;
    }

    public Integer getManagerId() {
        return this.managerId;
    }

    public String getManagerName() {
        return this.managerName;
    }

    public String getManagerProfileName() {
        return this.managerProfileName;
    }

    public Integer getPublishFlag() {
        return this.publishFlag;
    }

    public String getRegNumber() {
        return this.regNumber;
    }

    public Integer getSnooze() {
        return this.snooze;
    }

    public String getVehName() {
        return this.vehName;
    }

    public Integer getVehicleId() {
        return this.vehicleId;
    }

    /**
     * Returns the plain VIN, kept separate from the encryptVin string.
     */
    public String getVin() {
        return this.vin;
    }

    public void setAlertId(Integer num) {
        this.alertId = num;
    }

    public void setAlertStatus(Integer num) {
        this.alertStatus = num;
    }

    public void setAlertThreshold(Integer num) {
        this.alertThreshold = num;
    }

    public void setAlertType(Integer num) {
        this.alertType = num;
    }

    public void setDriverName(String str) {
        this.driverName = str;
    }

    public void setEncryptVin(String str) {
        this.encryptVin = str;
    }

    public void setFuelType(String str) {
        this.fuelType = str;
    }

    public void setManagerId(Integer num) {
        this.managerId = num;
    }

    public void setManagerName(String str) {
        this.managerName = str;
    }

    public void setManagerProfileName(String str) {
        this.managerProfileName = str;
    }

    public void setPublishFlag(Integer num) {
        this.publishFlag = num;
    }

    public void setRegNumber(String str) {
        this.regNumber = str;
    }

    public void setSnooze(Integer num) {
        this.snooze = num;
    }

    public void setVehName(String str) {
        this.vehName = str;
    }

    public void setVehicleId(Integer num) {
        this.vehicleId = num;
    }

    public void setVin(String str) {
        this.vin = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here, vin, regNumber, vehicleId and so on down to managerId, defines the
        // layout that the Parcel constructor reads.
        parcel.writeValue(this.vin);
        parcel.writeValue(this.regNumber);
        parcel.writeValue(this.vehicleId);
        parcel.writeValue(this.encryptVin);
        parcel.writeValue(this.publishFlag);
        parcel.writeValue(this.snooze);
        parcel.writeValue(this.alertType);
        parcel.writeValue(this.alertStatus);
        parcel.writeValue(this.alertThreshold);
        parcel.writeValue(this.alertId);
        parcel.writeValue(this.vehName);
        parcel.writeValue(this.managerProfileName);
        parcel.writeValue(this.fuelType);
        parcel.writeValue(this.managerName);
        parcel.writeValue(this.driverName);
        // managerId is last, matching the final read in the Parcel constructor.
        parcel.writeValue(this.managerId);
    }
}
