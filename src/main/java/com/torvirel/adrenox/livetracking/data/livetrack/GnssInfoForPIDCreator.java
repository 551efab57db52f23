package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a GnssInfoForPID through its Parcel constructor and allocates GnssInfoForPID arrays of
 * a given size for Parcelable unmarshalling.
 */
public final class GnssInfoForPIDCreator implements Parcelable.Creator {
    @Override
    public GnssInfoForPID createFromParcel(Parcel in) {
        return new GnssInfoForPID(in);
    }

    @Override
    public GnssInfoForPID[] newArray(int size) {
        return new GnssInfoForPID[size];
    }
}
