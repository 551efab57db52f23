package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One trip of the consignment list: its number, name, status, schedule, vehicle and driver.
 */
public class DataModel implements Parcelable {

    public static final Creator<DataModel> CREATOR = new DataModelCreator();

    @SerializedName("tripDetailsId")
    private String tripDetailsId;
    @SerializedName("tripNumber")
    private String tripNumber;
    @SerializedName("tripName")
    private String tripName;
    @SerializedName("tripStatus")
    private Integer tripStatus;
    @SerializedName("tripScheduledStartTime")
    private String tripScheduledStartTime;
    @SerializedName("tripScheduledEndTime")
    private String tripScheduledEndTime;
    @SerializedName("vehRegNo")
    private String vehRegNo;
    @SerializedName("ecosense")
    private Boolean ecosense;
    @SerializedName("driver")
    private Driver driver;
    @SerializedName("vehicleId")
    private Integer vehicleId;
    @SerializedName("encryptedVehicleId")
    private String encryptedVehicleId;

    public DataModel() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    public DataModel(Parcel in) {
        tripDetailsId = (String) in.readValue(String.class.getClassLoader());
        tripNumber = (String) in.readValue(String.class.getClassLoader());
        tripName = (String) in.readValue(String.class.getClassLoader());
        tripStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        tripScheduledStartTime = (String) in.readValue(String.class.getClassLoader());
        tripScheduledEndTime = (String) in.readValue(String.class.getClassLoader());
        vehRegNo = (String) in.readValue(String.class.getClassLoader());
        ecosense = (Boolean) in.readValue(Boolean.class.getClassLoader());
        driver = (Driver) in.readValue(Driver.class.getClassLoader());
        vehicleId = (Integer) in.readValue(Integer.class.getClassLoader());
        encryptedVehicleId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tripDetailsId);
        dest.writeValue(tripNumber);
        dest.writeValue(tripName);
        dest.writeValue(tripStatus);
        dest.writeValue(tripScheduledStartTime);
        dest.writeValue(tripScheduledEndTime);
        dest.writeValue(vehRegNo);
        dest.writeValue(ecosense);
        dest.writeValue(driver);
        dest.writeValue(vehicleId);
        dest.writeValue(encryptedVehicleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTripDetailsId() {
        return tripDetailsId;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public String getTripName() {
        return tripName;
    }

    public Integer getTripStatus() {
        return tripStatus;
    }

    public String getTripScheduledStartTime() {
        return tripScheduledStartTime;
    }

    public String getTripScheduledEndTime() {
        return tripScheduledEndTime;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public String getEncryptedVehicleId() {
        return encryptedVehicleId;
    }

    public String getVehRegNo() {
        return vehRegNo;
    }

    public Boolean getEcosense() {
        return ecosense;
    }

    public Driver getDriver() {
        return driver;
    }
}
