/*
 * Parcelable.Creator for TripSummaryDataModel: createFromParcel hands the Parcel to its Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripSummaryDataModelCreator implements Parcelable.Creator {

    @Override
    public TripSummaryDataModel createFromParcel(Parcel in) {
        return new TripSummaryDataModel(in);
    }

    @Override
    public TripSummaryDataModel[] newArray(int size) {
        return new TripSummaryDataModel[size];
    }
}
