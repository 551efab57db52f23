/*
 * Wraps a single Geocode under the JSON key geocode and carries it through Android Parcels.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationGeocode implements Parcelable {

    @com.google.gson.annotations.SerializedName("geocode")
    private Geocode geocode;

    public LocationGeocode(Parcel in) {
        // readValue rebuilds the Geocode from the class information that writeValue stored with
        // it, using Geocode's class loader; a null geocode stays null.
        geocode = (Geocode) in.readValue(Geocode.class.getClassLoader());
    }

    public static final Creator<LocationGeocode> CREATOR = new LocationGeocodeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Geocode getGeocode() {
        return geocode;
    }

    public void setGeocode(Geocode geocode) {
        this.geocode = geocode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(geocode);
    }
}
