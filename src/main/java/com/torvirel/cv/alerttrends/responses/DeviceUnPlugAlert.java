/*
 * Holds one alert record, with its GPS time, name, position, criticality and id all kept as
 * strings exactly as the JSON gives them. Gson fills it through the annotated keys, or the setters
 * fill it. It can be written to a Parcel as six values in a fixed order and rebuilt from one.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceUnPlugAlert implements Parcelable
{

    @SerializedName("gps_time")
    private String gpsTime;
    @SerializedName("alertName")
    private String alertName;
    /**
     * Latitude and longitude are kept as strings, so no numeric parsing or range check happens
     * here; callers convert them when needed.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("criticality")
    private String criticality;
    @SerializedName("alertId")
    private String alertId;
    @SerializedName("longitude")
    private String longitude;

    public static final Parcelable.Creator<DeviceUnPlugAlert> CREATOR = new DeviceUnPlugAlertCreator();

    /**
     * Reads six values in the order writeToParcel writes them: time, name, latitude, criticality,
     * id, longitude. The position, not the name, decides which field gets each value, so
     * reordering only one side silently swaps values between fields.
     */
    public DeviceUnPlugAlert(Parcel in) {
        this.gpsTime = ((String) in.readValue((String.class.getClassLoader())));
        this.alertName = ((String) in.readValue((String.class.getClassLoader())));
        this.latitude = ((String) in.readValue((String.class.getClassLoader())));
        this.criticality = ((String) in.readValue((String.class.getClassLoader())));
        this.alertId = ((String) in.readValue((String.class.getClassLoader())));
        this.longitude = ((String) in.readValue((String.class.getClassLoader())));
    }

    public DeviceUnPlugAlert() {

    }

    public int describeContents() {
        return 0;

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

    /**
     * writeValue tags each entry with its type, so a null string is read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(gpsTime);
        dest.writeValue(alertName);
        dest.writeValue(latitude);
        dest.writeValue(criticality);
        dest.writeValue(alertId);
        dest.writeValue(longitude);
    }

}
