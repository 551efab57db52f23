/*
 * Holds one alert's detail as read by Gson from the JSON keys in its annotations, and passes it
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them: three ints, a typed list of CVAlertDetailVehicleData, then the
 * alert id string. The nested vehicle list is written and rebuilt through that element class's own
 * parcel code.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class CVAlertDetailData implements Parcelable {

    @SerializedName("alertType")
    private Integer alertType;

    @SerializedName("alertStatus")
    private Integer alertStatus;

    @SerializedName("alertThreshold")
    private Integer alertThreshold;

    @SerializedName("vinObject")
    private List<CVAlertDetailVehicleData> vinObject;

    @SerializedName("alertId")
    private String alertId;

    /**
     * Reads must mirror the order in writeToParcel; swapping any two reads shifts every later
     * value onto the wrong field.
     */
    public CVAlertDetailData(Parcel in) {
        alertType = in.readInt();
        alertStatus = in.readInt();
        alertThreshold = in.readInt();
        // Rebuilds the vehicle list using the element type's CREATOR, which pairs with
        // writeTypedList in writeToParcel.
        vinObject = in.createTypedArrayList(CVAlertDetailVehicleData.CREATOR);
        alertId = in.readString();
    }

    /**
     * Android uses this to recreate instances when unparcelling.
     */
    public static final Creator<CVAlertDetailData> CREATOR = new CVAlertDetailDataCreator();

    public String getAlertId() {
        return alertId;
    }

    public Integer getAlertStatus() {
        return alertStatus;
    }

    public Integer getAlertThreshold() {
        return alertThreshold;
    }

    public Integer getAlertType() {
        return alertType;
    }

    public List<CVAlertDetailVehicleData> getVinObject() {
        return vinObject;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setAlertStatus(Integer alertStatus) {
        this.alertStatus = alertStatus;
    }

    public void setAlertThreshold(Integer alertThreshold) {
        this.alertThreshold = alertThreshold;
    }

    public void setAlertType(Integer alertType) {
        this.alertType = alertType;
    }

    public void setVinObject(List<CVAlertDetailVehicleData> vinObject) {
        this.vinObject = vinObject;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(alertType);
        parcel.writeInt(alertStatus);
        parcel.writeInt(alertThreshold);
        parcel.writeTypedList(vinObject);
        parcel.writeString(alertId);
    }
}
