/*
 * Parcelable.Creator for ConsolidateDLDataModel: it builds single instances through that class's
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsolidateDLDataModelCreator implements Parcelable.Creator {

    @Override
    public ConsolidateDLDataModel createFromParcel(Parcel in) {
        return new ConsolidateDLDataModel(in);
    }

    @Override
    public ConsolidateDLDataModel[] newArray(int size) {
        return (new ConsolidateDLDataModel[size]);
    }

}
