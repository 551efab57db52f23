/*
 * Rebuilds TripEditResponse objects by handing the Parcel to their Parcel constructor, and
 * allocates typed, null-filled arrays of a given size for Android unparceling.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripEditResponseCreator implements Parcelable.Creator<TripEditResponse> {
    @Override
    public TripEditResponse createFromParcel(Parcel parcel) {
        return new TripEditResponse(parcel);
    }

    @Override
    public TripEditResponse[] newArray(int size) {
        return new TripEditResponse[size];
    }
}
