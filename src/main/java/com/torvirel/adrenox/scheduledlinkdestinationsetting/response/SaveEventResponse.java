/*
 * Server reply to saving an event, holding a status code, a list of messages and the saved event,
 * which SaveEventCallback reads. It writes itself to a Parcel as the status code, then the typed
 * message list, then the event, and a reader must follow that order.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaParcelCreator;

import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.SaveEventModel;

import java.util.ArrayList;

public class SaveEventResponse implements Parcelable {

    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(29);

    /**
     * Starts null; SaveEventCallback treats a null list as carrying no error messages.
     */
    public ArrayList messages = null;

    public Integer statusCode;

    public SaveEventModel event;


    //empty ctor
    public SaveEventResponse() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeValue(statusCode);
        out.writeTypedList(messages);
        out.writeParcelable(event, flags);
    }
}
