/*
 * Creates GnssInfo objects from a Parcel through GnssInfo's Parcel constructor, and sized GnssInfo
 * arrays, for Parcelable unmarshalling.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.remote.model.GnssInfo;

public final class GnssInfoCreator implements Parcelable.Creator {
    @Override
    public GnssInfo createFromParcel(Parcel in) {
        return new GnssInfo(in);
    }

    @Override
    public GnssInfo[] newArray(int size) {
        return new GnssInfo[size];
    }
}
