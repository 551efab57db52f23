/*
 * Stores a geocode's coordinates and its id, both as plain strings; Gson maps them to JSON, and
 * they travel across Android Parcels in a fixed order.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

public class Geocode implements Parcelable {

    @com.google.gson.annotations.SerializedName("coordinates")
    private String coordinates;
    @com.google.gson.annotations.SerializedName("geocodeId")
    private String geocodeId;

    /**
     * Reads coordinates before geocodeId, matching writeToParcel; readString returns null for a
     * field that was written as null.
     */
    public Geocode(Parcel in) {
        coordinates = in.readString();
        geocodeId = in.readString();
    }

    public static final Creator<Geocode> CREATOR = new GeocodeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getGeocodeId() {
        return geocodeId;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setGeocodeId(String geocodeId) {
        this.geocodeId = geocodeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the Parcel layout that the Parcel constructor expects.
        dest.writeString(coordinates);
        dest.writeString(geocodeId);
    }
}
