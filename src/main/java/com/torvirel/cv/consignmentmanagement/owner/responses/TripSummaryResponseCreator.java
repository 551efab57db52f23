/*
 * Recreates TripSummaryResponse objects from a Parcel through their Parcel constructor, and
 * supplies typed, null-filled arrays of a requested size to the Parcelable framework.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripSummaryResponseCreator implements Parcelable.Creator<TripSummaryResponse> {
    @Override
    public TripSummaryResponse createFromParcel(Parcel parcel) {
        return new TripSummaryResponse(parcel);
    }

    @Override
    public TripSummaryResponse[] newArray(int size) {
        return new TripSummaryResponse[size];
    }
}
