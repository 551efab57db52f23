package com.torvirel.adrenox.poi.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The message part of a POI answer. */
public class PoiResponseMessage implements Parcelable {

    @SerializedName("message")
    private String message;

    public static final Creator<PoiResponseMessage> CREATOR = new Creator<PoiResponseMessage>() {
        @Override
        public PoiResponseMessage createFromParcel(Parcel in) {
            return new PoiResponseMessage(in);
        }

        @Override
        public PoiResponseMessage[] newArray(int size) {
            return new PoiResponseMessage[size];
        }
    };

    protected PoiResponseMessage(Parcel in) {
        this.message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
