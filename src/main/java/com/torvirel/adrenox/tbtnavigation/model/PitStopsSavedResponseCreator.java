/*
 * Rebuilds PitStopsSavedResponse from a Parcel through its Parcel constructor, and makes sized
 * arrays for it, as Parcelable requires.
 */
package com.torvirel.adrenox.tbtnavigation.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PitStopsSavedResponseCreator implements Parcelable.Creator {

    @Override
    public PitStopsSavedResponse createFromParcel(Parcel p) {
        return new PitStopsSavedResponse(p);
    }

    @Override
    public PitStopsSavedResponse[] newArray(int size) {
        return new PitStopsSavedResponse[size];
    }
}
