/*
 * Parcelable.Creator for FuelNavigationResponse: createFromParcel hands the Parcel to the matching
 * constructor, and newArray allocates a typed array of the given size.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FuelNavigationResponseCreator implements Parcelable.Creator<FuelNavigationResponse> {
    @Override
    public FuelNavigationResponse createFromParcel(Parcel in) {
        return new FuelNavigationResponse(in);
    }

    @Override
    public FuelNavigationResponse[] newArray(int size) {
        return new FuelNavigationResponse[size];
    }
}
