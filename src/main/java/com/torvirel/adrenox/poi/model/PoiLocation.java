package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The postal address of a POI outlet. */
public class PoiLocation implements Parcelable {

    @SerializedName("address")
    private String address;

    public static final Creator<PoiLocation> CREATOR = new PoiLocationCreator();

    public PoiLocation(Parcel in) {
        this.address = in.readString();
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
    }
}
