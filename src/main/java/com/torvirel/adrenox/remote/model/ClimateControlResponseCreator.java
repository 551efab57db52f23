/*
 * Parcelable factory for ClimateControlResponse: reading delegates to that type's Parcel
 * constructor, and newArray returns an array of the requested length with every slot null.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates ClimateControlResponse instances from a Parcel */
public final class ClimateControlResponseCreator implements Parcelable.Creator<ClimateControlResponse> {

    @Override
    public ClimateControlResponse createFromParcel(Parcel in) {
        return new ClimateControlResponse(in);
    }

    @Override
    public ClimateControlResponse[] newArray(int size) {
        return new ClimateControlResponse[size];
    }
}
