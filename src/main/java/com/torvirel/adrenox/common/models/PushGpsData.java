/*
 * Holds a timestamp string and a coordinates string under the JSON keys timestamp and coordinates,
 * and passes them as a Parcelable. The two-argument constructor fills both fields at once. The
 * Parcel constructor reads them in the order writeToParcel writes them, and toString prints both
 * quoted.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushGpsData implements Parcelable {

    @SerializedName("timestamp")
    private String timestamp;

    /**
     * Coordinates stay a single string; nothing here splits or validates their format.
     */
    @SerializedName("coordinates")
    private String coordinates;

    public PushGpsData() {
    }

    public PushGpsData(String timestamp, String coordinates) {
        this.timestamp = timestamp;
        this.coordinates = coordinates;
    }

    /**
     * Null fields written by writeToParcel come back as null.
     */
    public PushGpsData(Parcel in) {
        timestamp = (String) in.readValue(String.class.getClassLoader());
        coordinates = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushGpsData> CREATOR = new PushGpsDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "PushGpsData{" +
                "timestamp='" + timestamp + '\'' +
                ", coordinates='" + coordinates + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(timestamp);
        dest.writeValue(coordinates);
    }
}
