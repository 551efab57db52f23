/*
 * Describes one vehicle in an alert's vehicle list. Gson fills it from JSON, or the six-argument
 * constructor builds it directly, and it travels inside CVAlertDetailData's typed parcel list. The
 * parcel layout is vin, regNumber, vehicleId, encryptVin, publishFlag, snooze, and the Parcel
 * constructor reads them back in that same order. publishFlag and snooze are kept as strings
 * rather than booleans.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CVAlertDetailVehicleData implements Parcelable {


    @SerializedName("vehicleId")
    private Integer vehicleId;

    @SerializedName("vin")
    private String vin;

    @SerializedName("regNumber")
    private String regNumber;

    @SerializedName("encryptVin")
    private String encryptVin;

    @SerializedName("publishFlag")
    private String publishFlag;

    @SerializedName("snooze")
    private String snooze;

    /**
     * vehicleId arrives as a primitive int and is boxed into the Integer field, so this
     * constructor can never leave the id null.
     */
    public CVAlertDetailVehicleData(String vin, String regNumber, int vehicleId, String encryptVin,String publishFlag, String snooze) {
        this.vin = vin;
        this.regNumber = regNumber;
        this.vehicleId = vehicleId;
        this.encryptVin = encryptVin;
        this.publishFlag = publishFlag;
        this.snooze = snooze;
    }

    /**
     * Field order here must match writeToParcel exactly; the single int, vehicleId, sits between
     * regNumber and encryptVin in the stream.
     */
    public CVAlertDetailVehicleData(Parcel in) {
        vin = in.readString();
        regNumber = in.readString();
        vehicleId = in.readInt();
        encryptVin = in.readString();
        publishFlag = in.readString();
        snooze = in.readString();
    }

    /**
     * CVAlertDetailData passes this to createTypedArrayList when it rebuilds its vinObject list.
     */
    public static final Creator<CVAlertDetailVehicleData> CREATOR = new CVAlertDetailVehicleDataCreator();

    public String getEncryptVin() {
        return encryptVin;
    }

    public String getPublishFlag() {
        return publishFlag;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getSnooze() {
        return snooze;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public void setEncryptVin(String encryptVin) {
        this.encryptVin = encryptVin;
    }

    public void setPublishFlag(String publishFlag) {
        this.publishFlag = publishFlag;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setSnooze(String snooze) {
        this.snooze = snooze;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(vin);
        parcel.writeString(regNumber);
        // The int goes third, matching the third read in the Parcel constructor.
        parcel.writeInt(vehicleId);
        parcel.writeString(encryptVin);
        parcel.writeString(publishFlag);
        parcel.writeString(snooze);
    }
}
