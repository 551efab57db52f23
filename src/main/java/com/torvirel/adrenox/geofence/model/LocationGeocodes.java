/*
 * Wraps one Geocode as it appears in JSON. Its parcel form holds no fields: writeToParcel writes
 * nothing and the Parcel constructor reads nothing, so a rebuilt instance has a null geocode.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationGeocodes implements Parcelable{

    @SerializedName("geocode")
    private Geocode geocode;

    public LocationGeocodes() {
    }

    public LocationGeocodes(Parcel in) {
    }

    public static final Creator<LocationGeocodes> CREATOR = new LocationGeocodesCreator();

    public Geocode getGeocode() {
        return geocode;
    }

    public void setGeocode(Geocode geocode) {
        this.geocode = geocode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
