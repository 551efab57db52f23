package com.torvirel.adrenox.pickupreminder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The calendar system of a server date-time, e.g. id "ISO" with calendarType "iso8601".
 */
public class Chronology implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("calendarType")
    private String calendarType;

    public static final Creator<Chronology> CREATOR = new ChronologyCreator();

    public Chronology() {
    }

    /**
     * Reads id, then calendarType, in the order writeToParcel writes them.
     */
    public Chronology(Parcel in) {
        id = in.readString();
        calendarType = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(calendarType);
    }
}
