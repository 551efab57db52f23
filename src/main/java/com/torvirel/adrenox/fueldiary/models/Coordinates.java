package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Latitude and longitude of a fuel station, mapped from JSON and parcelled inside Location. Either
 * may be null.
 */
public class Coordinates implements Parcelable {

    @com.google.gson.annotations.SerializedName("lat")
    private Double lat;
    @com.google.gson.annotations.SerializedName("lon")
    private Double lon;

    public static final Parcelable.Creator<Coordinates> CREATOR = new Parcelable.Creator<Coordinates>() {
        @Override
        public Coordinates createFromParcel(Parcel in) {
            return new Coordinates(in);
        }

        @Override
        public Coordinates[] newArray(int size) {
            return new Coordinates[size];
        }
    };

    public Coordinates(Parcel in) {
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Coordinates() {
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lat);
        dest.writeValue(lon);
    }
}
