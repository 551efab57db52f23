/*
 * Carries the two nullable flags entry and exit for a geofence mode; Gson maps them to JSON, and
 * they are written to and read from Android Parcels in a fixed order.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoMode implements Parcelable {

    @com.google.gson.annotations.SerializedName("entry")
    private Boolean entry;
    @com.google.gson.annotations.SerializedName("exit")
    private Boolean exit;

    /**
     * Reads entry first and exit second, the order writeToParcel uses; swapping either side would
     * give each flag the other's value. readValue keeps null as null, so a missing flag survives
     * the round trip.
     */
    public GeoMode(Parcel in) {
        entry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        exit = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<GeoMode> CREATOR = new GeoModeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getEntry() {
        return entry;
    }

    public Boolean getExit() {
        return exit;
    }

    public void setEntry(Boolean entry) {
        this.entry = entry;
    }

    public void setExit(Boolean exit) {
        this.exit = exit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of a primitive write so that a null Boolean can be stored.
        dest.writeValue(entry);
        dest.writeValue(exit);
    }
}
