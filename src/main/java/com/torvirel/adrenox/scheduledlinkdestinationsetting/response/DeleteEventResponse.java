package com.torvirel.adrenox.scheduledlinkdestinationsetting.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaParcelCreator;

import java.util.ArrayList;

/** Answer of the call that deletes synced calendar events. */
public class DeleteEventResponse implements Parcelable {

    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(28);

    public Integer statusCode;

    public ArrayList messages = null;

    public String message;

    public Object data;

    public DeleteEventResponse() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order statusCode, messages, message matches the read order.
        out.writeValue(statusCode);
        out.writeTypedList(messages);
        out.writeString(message);
    }
}
