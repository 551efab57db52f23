/*
 * Parcelable.Creator for ReadModel: createFromParcel passes the Parcel to ReadModel's Parcel
 * constructor, and newArray returns null-filled arrays.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReadModelCreator implements Parcelable.Creator<ReadModel> {
    @Override
    public ReadModel createFromParcel(Parcel in) {
        return new ReadModel(in);
    }

    @Override
    public ReadModel[] newArray(int size) {
        return new ReadModel[size];
    }
}
