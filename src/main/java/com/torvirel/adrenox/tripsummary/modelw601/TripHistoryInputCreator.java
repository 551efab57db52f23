/*
 * Rebuilds TripHistoryInput objects from a Parcel by calling their Parcel constructor, and makes
 * typed arrays of them for Android's unparcelling.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripHistoryInputCreator implements Parcelable.Creator {
    @Override
    public TripHistoryInput createFromParcel(Parcel source) {
        return new TripHistoryInput(source);
    }

    @Override
    public TripHistoryInput[] newArray(int size) {
        return new TripHistoryInput[size];
    }
}
