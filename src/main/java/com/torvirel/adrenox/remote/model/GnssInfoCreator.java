/*
 * GnssInfo unparcelling delegates to its Parcel constructor, and newArray returns null-filled
 * arrays of the requested size.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class GnssInfoCreator implements Parcelable.Creator<GnssInfo> {
    @Override
    public GnssInfo createFromParcel(Parcel in) {
        return new GnssInfo(in);
    }

    @Override
    public GnssInfo[] newArray(int size) {
        return new GnssInfo[size];
    }
}
