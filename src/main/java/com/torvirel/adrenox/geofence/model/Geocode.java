/*
 * Stores one geocode as three strings, the coordinate text, an id and the center, bound to JSON
 * keys and passed as a Parcelable. The empty constructor lets callers build one and fill it with
 * setters; the Parcel constructor reads the strings in the order writeToParcel writes them.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Geocode implements Parcelable {

    @SerializedName("coordinates")
    private String coordinates;
    @SerializedName("geocodeId")
    private String geocodeId;
    @SerializedName("geoCenter")
    private String geoCenter;

    public Geocode() {
    }

    public Geocode(Parcel in) {
        coordinates = in.readString();
        geocodeId = in.readString();
        geoCenter = in.readString();
    }

    public static final Creator<Geocode> CREATOR = new GeocodeCreator();

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getGeocodeId() {
        return geocodeId;
    }

    public void setGeocodeId(String geocodeId) {
        this.geocodeId = geocodeId;
    }

    public String getGeoCenter() {
        return geoCenter;
    }

    public void setGeoCenter(String geoCenter) {
        this.geoCenter = geoCenter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here is coordinates, id, center; the Parcel constructor reads positionally, so a
        // swap would put values in the wrong fields.
        parcel.writeString(coordinates);
        parcel.writeString(geocodeId);
        parcel.writeString(geoCenter);
    }
}
