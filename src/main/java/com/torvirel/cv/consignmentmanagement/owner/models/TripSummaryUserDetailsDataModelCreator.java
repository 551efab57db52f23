/*
 * Parcelable.Creator that rebuilds a TripSummaryUserDetailsDataModel from a Parcel through its
 * Parcel constructor, and allocates typed arrays of the requested size for the framework.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripSummaryUserDetailsDataModelCreator implements Parcelable.Creator {
    @Override
    public TripSummaryUserDetailsDataModel createFromParcel(Parcel in) {
        return new TripSummaryUserDetailsDataModel(in);
    }

    @Override
    public TripSummaryUserDetailsDataModel[] newArray(int size) {
        return new TripSummaryUserDetailsDataModel[size];
    }

}
