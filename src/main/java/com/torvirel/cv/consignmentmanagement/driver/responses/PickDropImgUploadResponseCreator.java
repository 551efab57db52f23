/*
 * Parcelable.Creator that rebuilds PickDropImgUploadResponse through its Parcel constructor and
 * allocates typed arrays; it is assigned as that class's CREATOR.
 */
package com.torvirel.cv.consignmentmanagement.driver.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class PickDropImgUploadResponseCreator implements Parcelable.Creator<PickDropImgUploadResponse> {


    @Override
    public PickDropImgUploadResponse createFromParcel(Parcel source) {
        return new PickDropImgUploadResponse(source);
    }

    @Override
    public PickDropImgUploadResponse[] newArray(int size) {
        return new PickDropImgUploadResponse[size];
    }
}
