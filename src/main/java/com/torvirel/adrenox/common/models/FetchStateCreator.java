/*
 * Rebuilds FetchState objects from a parcel by calling FetchState(int, Parcel) with a fixed 0 as
 * its first argument, and allocates FetchState arrays.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class FetchStateCreator implements Parcelable.Creator {

    @Override
    public FetchState createFromParcel(Parcel in) {
        return new FetchState(0, in);
    }

    @Override
    public FetchState[] newArray(int size) {
        return new FetchState[size];
    }

}
