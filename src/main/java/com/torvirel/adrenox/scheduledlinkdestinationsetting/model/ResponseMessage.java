package com.torvirel.adrenox.scheduledlinkdestinationsetting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import android.support.v4.media.MediaParcelCreator;

/** A message of an event call's answer. Parcel layout: code, text. */
public class ResponseMessage implements Parcelable {

    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(25);

    @SerializedName("code")
    public String code;
    @SerializedName("text")
    public String text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(text);
    }
}
