/*
 * Rebuilds UpdateTripTag objects from a Parcel through their Parcel constructor, and makes arrays
 * of them for Android's unparcelling.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

public final class UpdateTripTagCreator implements Parcelable.Creator
{
    @Override
    public UpdateTripTag createFromParcel(Parcel source) {
        return new UpdateTripTag(source);
    }

    @Override
    public UpdateTripTag[] newArray(int size) {
        return new UpdateTripTag[size];
    }
}
