/*
 * Parcelable.Creator that rebuilds a ConsignmentDataModel by handing the Parcel to that class's
 * Parcel constructor, and allocates typed arrays for the framework.
 */
package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsignmentDataModelCreator implements Parcelable.Creator {
    @Override
    public ConsignmentDataModel createFromParcel(Parcel in) {
        return new ConsignmentDataModel(in);
    }

    @Override
    public ConsignmentDataModel[] newArray(int size) {
        return new ConsignmentDataModel[size];
    }
}
