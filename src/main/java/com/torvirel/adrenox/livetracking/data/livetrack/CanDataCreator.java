/*
 * Rebuilds a CanData through its Parcel constructor and allocates CanData arrays of a given size
 * for Parcelable unmarshalling.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

public final class CanDataCreator implements Parcelable.Creator {
    @Override
    public CanData createFromParcel(Parcel in) {
        return new CanData(in);
    }

    @Override
    public CanData[] newArray(int size) {
        return new CanData[size];
    }
}
