/*
 * Parcelable.Creator for VehicleDocumentListModel: it rebuilds an instance through that class's
 * Parcel constructor and allocates typed arrays of the given size.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleDocumentListModelCreator implements Parcelable.Creator {

    @Override
    public VehicleDocumentListModel createFromParcel(Parcel in) {
        return new VehicleDocumentListModel(in);
    }

    @Override
    public VehicleDocumentListModel[] newArray(int size) {
        return (new VehicleDocumentListModel[size]);
    }

}
