/*
 * Links one vehicle to a location, holding its vin, registration number, id, the encryptVin string
 * and publish and snooze flags, filled from JSON and passed as a Parcelable. Fields are parceled
 * positionally in one fixed order, so the constructor and writeToParcel change together.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationVehicleR implements Parcelable {

    @SerializedName("vin")
    private String vin;
    @SerializedName("regNumber")
    private String regNumber;
    /**
     * Boxed so a missing id stays null; parceled behind a presence byte.
     */
    @SerializedName("vehicleId")
    private Integer vehicleId;
    @SerializedName("encryptVin")
    private String encryptVin;
    @SerializedName("publishFlag")
    private boolean publishFlag;
    @SerializedName("snooze")
    private boolean snooze;

    public LocationVehicleR(Parcel in) {
        vin = in.readString();
        regNumber = in.readString();
        // 0 marks a null vehicleId with no int after it; any other byte means the int follows.
        if (in.readByte() == 0) {
            vehicleId = null;
        } else {
            vehicleId = in.readInt();
        }
        encryptVin = in.readString();
        // Each boolean travels as one byte and any non-zero byte reads true; unlike the boxed id,
        // these flags have no null state.
        publishFlag = in.readByte() != 0;
        snooze = in.readByte() != 0;
    }

    public static final Creator<LocationVehicleR> CREATOR = new LocationVehicleRCreator();

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getEncryptVin() {
        return encryptVin;
    }

    public void setEncryptVin(String encryptVin) {
        this.encryptVin = encryptVin;
    }

    public boolean isPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(boolean publishFlag) {
        this.publishFlag = publishFlag;
    }

    public boolean isSnooze() {
        return snooze;
    }

    public void setSnooze(boolean snooze) {
        this.snooze = snooze;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(vin);
        parcel.writeString(regNumber);
        // For example vehicleId 42 writes byte 1 then int 42, while null writes only byte 0.
        if (vehicleId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(vehicleId);
        }
        parcel.writeString(encryptVin);
        // 1 for true and 0 for false, matching the non-zero test in the constructor.
        parcel.writeByte((byte) (publishFlag ? 1 : 0));
        parcel.writeByte((byte) (snooze ? 1 : 0));
    }
}
