/*
 * Holds one page of place results with the search metadata that describes it, and writes both to a
 * Parcel in that order. The list goes through writeTypedList, so each Response writes itself;
 * CREATOR must read the fields back in the same order.
 */
package com.torvirel.adrenox.common.thrillophilia.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaParcelCreator;

import java.util.List;

public class Attractions implements Parcelable {
    public List<Response> response;
    public SearchMeta searchMeta;


    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(19);

    @Override
    public final String toString() {
        return "Attractions{" +
                "response=" + response +
                ", searchMeta=" + searchMeta +
                '}';
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.response);
        dest.writeParcelable(this.searchMeta, flags);
    }
    @Override
    public final int describeContents() {
        return 0;
    }
}
