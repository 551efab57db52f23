/*
 * Holds one vehicle-stop alert as six strings, which Gson fills from the JSON keys named in the
 * annotations, and carries it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: gpsTime, alertName, latitude,
 * criticality, alertId, longitude. A parcel stores values by position, not by name. The getters
 * and setters only read and replace the fields.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleStopAlert implements Parcelable {

    @SerializedName("gps_time")
    private String gpsTime;
    @SerializedName("alertName")
    private String alertName;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("criticality")
    private String criticality;
    @SerializedName("alertId")
    private String alertId;
    @SerializedName("longitude")
    private String longitude;

    /**
     * Android looks up this static CREATOR when unparceling; VehicleStopAlertCreator routes back
     * to the Parcel constructor below.
     */
    public static final Parcelable.Creator<VehicleStopAlert> CREATOR = new VehicleStopAlertCreator();

    /**
     * Leaves every field null; Gson can use it before filling fields from JSON.
     */
    public VehicleStopAlert() {
    }

    public VehicleStopAlert(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null field comes back as null.
        // Reading in any order other than the one in writeToParcel would swap values between
        // fields.
        this.gpsTime = (String) in.readValue(String.class.getClassLoader());
        this.alertName = (String) in.readValue(String.class.getClassLoader());
        this.latitude = (String) in.readValue(String.class.getClassLoader());
        this.criticality = (String) in.readValue(String.class.getClassLoader());
        this.alertId = (String) in.readValue(String.class.getClassLoader());
        this.longitude = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(gpsTime);
        dest.writeValue(alertName);
        dest.writeValue(latitude);
        dest.writeValue(criticality);
        dest.writeValue(alertId);
        dest.writeValue(longitude);
    }

    public String getAlertId() {
        return alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public String getCriticality() {
        return criticality;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
