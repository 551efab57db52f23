/*
 * Rebuilds PushGpsData objects by passing the parcel to PushGpsData(Parcel), and allocates empty
 * PushGpsData arrays when Android asks for one.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class PushGpsDataCreator implements Parcelable.Creator {

    @Override
    public PushGpsData createFromParcel(final Parcel in) {
        return new PushGpsData(in);
    }

    @Override
    public PushGpsData[] newArray(final int size) {
        return new PushGpsData[size];
    }

}
