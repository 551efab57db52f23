package com.torvirel.adrenox.scheduledlinkdestinationsetting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import android.support.v4.media.MediaParcelCreator;

/** The event that the server saved. Parcel layout: eventId, title, description, startTime, endTime. */
public class SaveEventModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(27);

    @SerializedName("eventId")
    public String eventId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}
