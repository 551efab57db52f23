/*
 * Carries a single alert record decoded from JSON and makes it parcelable so it can pass between
 * Android components. Gson creates the object through the no-argument constructor and fills the
 * six strings by their SerializedName keys. For parcelling, writeToParcel emits the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The field set and order match those of the other single-alert records in this package.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class HighEngineTemperatureAlert implements Parcelable {

    /**
     * The JSON key is gps_time, not gpsTime. Without this annotation, Gson would leave the field
     * null.
     */
    @SerializedName("gps_time")
    private String gpsTime;
    @SerializedName("alertName")
    private String alertName;
    /**
     * Coordinates are held as the strings received, with no range check or numeric parsing.
     */
    @SerializedName("latitude")
    private String latitude;
    /**
     * Criticality is stored as a free-form string. Nothing here restricts it to a set of values.
     */
    @SerializedName("criticality")
    private String criticality;
    @SerializedName("alertId")
    private String alertId;
    @SerializedName("longitude")
    private String longitude;

    /**
     * The six reads must follow the write order in writeToParcel exactly, because a Parcel keeps
     * no field names. A swapped pair such as latitude and longitude would silently exchange the
     * coordinates. A value stored as null is read back as null.
     */
    public HighEngineTemperatureAlert(Parcel in) {
        gpsTime = (String) in.readValue(String.class.getClassLoader());
        alertName = (String) in.readValue(String.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        criticality = (String) in.readValue(String.class.getClassLoader());
        alertId = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public HighEngineTemperatureAlert() {
    }

    /**
     *
     * @return
     * The gpsTime
     */
    public String getGpsTime() {
        return gpsTime;
    }

    /**
     *
     * @param gpsTime
     * The gps_time
     */
    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    /**
     *
     * @return
     * The alertName
     */
    public String getAlertName() {
        return alertName;
    }

    /**
     *
     * @param alertName
     * The alertName
     */
    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    /**
     *
     * @return
     * The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     *
     * @param latitude
     * The latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     * The criticality
     */
    public String getCriticality() {
        return criticality;
    }

    /**
     *
     * @param criticality
     * The criticality
     */
    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    /**
     *
     * @return
     * The alertId
     */
    public String getAlertId() {
        return alertId;
    }

    /**
     *
     * @param alertId
     * The alertId
     */
    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    /**
     *
     * @return
     * The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     *
     * @param longitude
     * The longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns zero because the parcelled data holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Emits the fields in the order the Parcel constructor expects them. Each field that is
     * written must have a matching read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(gpsTime);
        dest.writeValue(alertName);
        dest.writeValue(latitude);
        dest.writeValue(criticality);
        dest.writeValue(alertId);
        dest.writeValue(longitude);
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of empty slots.
     */
    public static final Parcelable.Creator<HighEngineTemperatureAlert> CREATOR = new Parcelable.Creator<HighEngineTemperatureAlert>() {
        @Override
        public HighEngineTemperatureAlert createFromParcel(Parcel in) {
            return new HighEngineTemperatureAlert(in);
        }

        @Override
        public HighEngineTemperatureAlert[] newArray(int size) {
            return new HighEngineTemperatureAlert[size];
        }
    };
}
