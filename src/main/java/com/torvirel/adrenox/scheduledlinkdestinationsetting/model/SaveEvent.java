package com.torvirel.adrenox.scheduledlinkdestinationsetting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import android.support.v4.media.MediaParcelCreator;

/**
 * Body of the call that sends a calendar event to the server as a destination. Parcel layout: eventId,
 * title, description, startDate, endDate, location.
 */
public class SaveEvent implements Parcelable {

    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(26);

    @SerializedName("eventId")
    public String eventId;
    @SerializedName("title")
    public String title;
    @SerializedName("eventName")
    public String eventName;
    @SerializedName("description")
    public String description;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("dateTime")
    public String dateTime;
    @SerializedName("eventDateTime")
    public String eventDateTime;
    @SerializedName("location")
    public String location;
    @SerializedName("latLng")
    public String latLng;
    @SerializedName("vin")
    public String vin;

    public SaveEvent() {
    }

    /** The form the parcel creator uses; the argument is not kept. */
    public SaveEvent(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(location);
    }
}
