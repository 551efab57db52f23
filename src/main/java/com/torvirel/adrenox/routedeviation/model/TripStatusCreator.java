package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TripStatus through its Parcel constructor.
 */
public final class TripStatusCreator implements Parcelable.Creator<TripStatus> {

    @Override
    public TripStatus createFromParcel(Parcel in) {
        return new TripStatus(in);
    }

    @Override
    public TripStatus[] newArray(int size) {
        return new TripStatus[size];
    }
}
