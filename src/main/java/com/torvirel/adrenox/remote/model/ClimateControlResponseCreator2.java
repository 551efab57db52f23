/*
 * Rebuilds ClimateControlResponse objects from a Parcel through the class's Parcel constructor,
 * and sizes typed arrays for Android parceling.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClimateControlResponseCreator2 implements Parcelable.Creator<ClimateControlResponse> {
    @Override
    public ClimateControlResponse createFromParcel(Parcel in) {
        return new ClimateControlResponse(in);
    }

    @Override
    public ClimateControlResponse[] newArray(int size) {
        return new ClimateControlResponse[size];
    }
}
