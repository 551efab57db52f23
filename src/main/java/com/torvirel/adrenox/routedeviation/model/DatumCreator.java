package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Datum through its Parcel constructor.
 */
public final class DatumCreator implements Parcelable.Creator<Datum> {

    @Override
    public Datum createFromParcel(Parcel in) {
        return new Datum(in);
    }

    @Override
    public Datum[] newArray(int size) {
        return new Datum[size];
    }
}
