/*
 * Rebuilds AddTripListResponse objects from a Parcel by passing it to that class's Parcel
 * constructor, and allocates typed arrays of a requested size for Android unparceling.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class AddTripListResponseCreator implements Parcelable.Creator<AddTripListResponse> {
    @Override
    public AddTripListResponse createFromParcel(Parcel parcel) {
        return new AddTripListResponse(parcel);
    }

    @Override
    public AddTripListResponse[] newArray(int size) {
        return new AddTripListResponse[size];
    }
}
