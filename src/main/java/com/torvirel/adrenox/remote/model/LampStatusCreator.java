/*
 * Parcelable.Creator for LampStatus: createFromParcel passes the Parcel to LampStatus's Parcel
 * constructor, and newArray returns null-filled arrays.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LampStatusCreator implements Parcelable.Creator<LampStatus> {
    @Override
    public LampStatus createFromParcel(Parcel in) {
        return new LampStatus(in);
    }

    @Override
    public LampStatus[] newArray(int size) {
        return new LampStatus[size];
    }
}
