/*
 * Acts as the Parcelable factory for ConsignmentListResponse: createFromParcel hands the Parcel to
 * the class's Parcel constructor, and newArray allocates a null-filled array of the requested
 * size.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsignmentListResponseCreator implements Parcelable.Creator<ConsignmentListResponse> {
    @Override
    public ConsignmentListResponse createFromParcel(Parcel parcel) {
        return new ConsignmentListResponse(parcel);
    }

    @Override
    public ConsignmentListResponse[] newArray(int size) {
        return new ConsignmentListResponse[size];
    }
}
