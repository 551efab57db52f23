/*
 * Pairs one LocationData with its LocationGeocode and serves as the element type of DataModel's
 * list. Gson maps it to JSON, and both parts are written to and read from Parcels in a fixed
 * order.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

public class Locations implements Parcelable {

    @com.google.gson.annotations.SerializedName("location")
    private LocationData location;

    /**
     * Reads location first and locationGeocodes second, matching writeToParcel; reversing either
     * side would cast each value to the wrong type.
     */
    public Locations(Parcel in) {
        location = (LocationData) in.readValue(LocationData.class.getClassLoader());
        locationGeocodes = (LocationGeocode) in.readValue(LocationGeocode.class.getClassLoader());
    }

    public static final Creator<Locations> CREATOR = new LocationsCreator();

    /**
     * Holds a single LocationGeocode, so Gson reads the JSON value under this key as one object.
     */
    @com.google.gson.annotations.SerializedName("locationGeocodes")
    private LocationGeocode locationGeocodes;

    @Override
    public int describeContents() {
        return 0;
    }

    public LocationData getLocation() {
        return location;
    }

    public LocationGeocode getLocationGeocodes() {
        return locationGeocodes;
    }

    public void setLocation(LocationData location) {
        this.location = location;
    }

    public void setLocationGeocodes(LocationGeocode locationGeocodes) {
        this.locationGeocodes = locationGeocodes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each object's class along with its data, which is what lets the
        // Parcel constructor rebuild both through readValue.
        dest.writeValue(location);
        dest.writeValue(locationGeocodes);
    }
}
