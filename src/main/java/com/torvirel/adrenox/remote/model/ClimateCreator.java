package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates Climate instances from a Parcel */
public final class ClimateCreator implements Parcelable.Creator<Climate> {

    @Override
    public Climate createFromParcel(Parcel in) {
        return new Climate(in);
    }

    /**
     * Returns an array of the given size with every element null, as Parcel expects.
     */
    @Override
    public Climate[] newArray(int size) {
        return new Climate[size];
    }
}
