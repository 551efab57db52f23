package com.torvirel.adrenox.common.thrillophilia.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaParcelCreator;

/** The city and country a search for attractions was made in. */
public class SearchLocation implements Parcelable {
    public String city;
    public String country;
    public static final Parcelable.Creator CREATOR = new MediaParcelCreator(22);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Read back by MediaParcelCreator kind 22 in this order.
        dest.writeValue(city);
        dest.writeValue(country);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
