/*
 * Parcelable.Creator that rebuilds UploadDataModel through its Parcel constructor and allocates
 * typed arrays; it is that class's CREATOR instance.
 */
package com.torvirel.cv.consignmentmanagement.driver.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class UploadDataModelCreator implements Parcelable.Creator<UploadDataModel> {


    @Override
    public UploadDataModel createFromParcel(Parcel source) {
        return new UploadDataModel(source);
    }

    @Override
    public UploadDataModel[] newArray(int size) {
        return new UploadDataModel[size];
    }
}
