/*
 * Parcelable.Creator for TyrePressure: createFromParcel passes the Parcel to TyrePressure's Parcel
 * constructor, and newArray returns null-filled arrays.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TyrePressureCreator implements Parcelable.Creator<TyrePressure> {
    @Override
    public TyrePressure createFromParcel(Parcel in) {
        return new TyrePressure(in);
    }

    @Override
    public TyrePressure[] newArray(int size) {
        return new TyrePressure[size];
    }
}
