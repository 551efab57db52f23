/*
 * Holds the entry and exit flags of a geofence mode as nullable Booleans, mapped from JSON and
 * moved through a Parcel. Each flag travels as one byte so that null survives the round trip.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeoMode implements Parcelable {

    @SerializedName("entry")
 private Boolean entry;
    @SerializedName("exit")
 private Boolean exit;

    public GeoMode(Parcel in) {
        byte tmpEntry = in.readByte();
        // 0 restores null; any other byte is true only when it equals 1, so the 2 written for
        // false reads back as false.
        entry = tmpEntry == 0 ? null : tmpEntry == 1;
        byte tmpExit = in.readByte();
        exit = tmpExit == 0 ? null : tmpExit == 1;
    }

    public static final Creator<GeoMode> CREATOR = new GeoModeCreator();

    public Boolean getEntry() {
        return entry;
    }

    public void setEntry(Boolean entry) {
        this.entry = entry;
    }

    public Boolean getExit() {
        return exit;
    }

    public void setExit(Boolean exit) {
        this.exit = exit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Tri-state byte: null gives 0, true gives 1, false gives 2; entry must be written before
        // exit to match the constructor.
        parcel.writeByte((byte) (entry == null ? 0 : entry ? 1 : 2));
        parcel.writeByte((byte) (exit == null ? 0 : exit ? 1 : 2));
    }
}
