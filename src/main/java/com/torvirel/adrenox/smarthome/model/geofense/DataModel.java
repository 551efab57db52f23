/*
 * Wraps the list of Locations in a geofence payload so that it can be passed between Android
 * components as a Parcelable.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DataModel implements Parcelable {

    @com.google.gson.annotations.SerializedName("locations")
    private ArrayList<Locations> locations = null;

    /**
     * Reads the list in the same typed form that writeToParcel writes, building each element
     * through Locations.CREATOR; a list written as null comes back as null.
     */
    public DataModel(Parcel in) {
        locations = in.createTypedArrayList(Locations.CREATOR);
    }

    public static final Creator<DataModel> CREATOR = new DataModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Locations> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Locations> locations) {
        this.locations = locations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, because the list is the only value
        // written.
        dest.writeTypedList(locations);
    }
}
