/*
 * Serves as the static CREATOR of TripSummaryUserDetailsResponse: each Parcel goes to that class's
 * Parcel constructor, and newArray returns a null-filled array of the given size.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripSummaryUserDetailsResponseCreator implements Parcelable.Creator<TripSummaryUserDetailsResponse> {
    @Override
    public TripSummaryUserDetailsResponse createFromParcel(Parcel parcel) {
        return new TripSummaryUserDetailsResponse(parcel);
    }

    @Override
    public TripSummaryUserDetailsResponse[] newArray(int size) {
        return new TripSummaryUserDetailsResponse[size];
    }
}
