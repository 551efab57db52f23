/*
 * Holds one alert record from a JSON response and lets it move between Android components inside a
 * Parcel. Gson fills the six string fields by matching the SerializedName keys, using the
 * no-argument constructor. The Parcel constructor reads the same fields back in the order
 * writeToParcel wrote them. CREATOR is how Android rebuilds an instance from a Parcel, so a new
 * field must be written and read at the same position.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class GeofenceExitAlert implements Parcelable {

    /**
     * Gson fills this from the JSON key gps_time, whose spelling differs from the field name. The
     * time is kept as the received string and is never parsed here.
     */
    @SerializedName("gps_time")
    private String gpsTime;
    @SerializedName("alertName")
    private String alertName;
    /**
     * Latitude and longitude stay as raw strings, so callers must parse them before doing any
     * arithmetic. A key missing from the JSON leaves the field null.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("criticality")
    private String criticality;
    @SerializedName("alertId")
    private String alertId;
    @SerializedName("longitude")
    private String longitude;

    /**
     * Reads back each value in exactly the order writeToParcel stored it, because a Parcel is
     * positional and has no keys. If the two orders drift apart, values land in the wrong fields.
     * A non-String value at a String position makes the cast throw. A null stored by writeValue
     * reads back as null, so absent fields stay absent.
     */
    public GeofenceExitAlert(Parcel in) {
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
    public GeofenceExitAlert() {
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
     * Zero tells Android that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in the same order the Parcel constructor reads them.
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
     * Android finds this static field by name when unparcelling. newArray only allocates an array
     * whose slots start as null.
     */
    public static final Creator<GeofenceExitAlert> CREATOR = new Creator<GeofenceExitAlert>() {
        @Override
        public GeofenceExitAlert createFromParcel(Parcel in) {
            return new GeofenceExitAlert(in);
        }

        @Override
        public GeofenceExitAlert[] newArray(int size) {
            return new GeofenceExitAlert[size];
        }
    };
}
