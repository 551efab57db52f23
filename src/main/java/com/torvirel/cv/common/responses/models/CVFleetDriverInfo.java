/*
 * Holds a fleet driver's contact details together with that driver's manager, read by Gson from
 * JSON and passed between components as a Parcelable. The parcel order differs from the
 * declaration order: contact number, contact name, data, then the three ints tripStatus, driverId
 * and managerId, then managerName, managerProfileName and driverImage. The Parcel constructor and
 * writeToParcel must list fields in that same sequence. A mismatch would send string reads into
 * int slots and misalign everything after.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CVFleetDriverInfo implements Parcelable {

    @SerializedName("driverImage")
    private String driverImage;

    @SerializedName("driverContactNo")
    private String driverContactNo;

    @SerializedName("driverId")
    private Integer driverId;

    @SerializedName("managerId")
    private Integer managerId;

    @SerializedName("driverContactName")
    private String driverContactName;

    /**
     * Maps a JSON key literally named "data" and keeps it as a plain string.
     */
    @SerializedName("data")
    private String data;

    @SerializedName("managerName")
    private String managerName;

    @SerializedName("tripStatus")
    private Integer tripStatus;

    @SerializedName("managerProfileName")
    private String managerProfileName;

    /**
     * driverImage is declared first but read last; follow the order in writeToParcel, not the
     * order of the field declarations.
     */
    public CVFleetDriverInfo(Parcel in) {
        driverContactNo = in.readString();
        driverContactName = in.readString();
        data = in.readString();
        // The three integers come in a row, in the order tripStatus, driverId, managerId, exactly
        // as writeToParcel emits them.
        tripStatus = in.readInt();
        driverId = in.readInt();
        managerId = in.readInt();
        managerName = in.readString();
        managerProfileName = in.readString();
        driverImage = in.readString();

    }

    /**
     * Android uses this to recreate instances when unparcelling.
     */
    public static final Creator<CVFleetDriverInfo> CREATOR = new CVFleetDriverInfoCreator();

    public String getData() {
        return data;
    }

    public String getDriverContactName() {
        return driverContactName;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public Integer getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerProfileName() {
        return managerProfileName;
    }

    public Integer getTripStatus() {
        return tripStatus;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDriverContactName(String driverContactName) {
        this.driverContactName = driverContactName;
    }

    public void setDriverContactNo(String driverContactNo) {
        this.driverContactNo = driverContactNo;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public void setManagerId(Integer managerId) {
        this.managerId = managerId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerProfileName(String managerProfileName) {
        this.managerProfileName = managerProfileName;
    }

    public void setTripStatus(Integer tripStatus) {
        this.tripStatus = tripStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the wire layout the Parcel constructor reads. Changing it here without
        // changing it there corrupts every field after the change.
        parcel.writeString(driverContactNo);
        parcel.writeString(driverContactName);
        parcel.writeString(data);
        parcel.writeInt(tripStatus);
        parcel.writeInt(driverId);
        parcel.writeInt(managerId);
        parcel.writeString(managerName);
        parcel.writeString(managerProfileName);
        // driverImage goes last, matching the final read in the constructor.
        parcel.writeString(driverImage);
    }
}
