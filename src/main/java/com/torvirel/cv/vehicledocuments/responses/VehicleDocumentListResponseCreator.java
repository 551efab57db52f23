/*
 * Rebuilds VehicleDocumentListResponse objects from a parcel through their Parcel constructor and
 * creates typed arrays of the requested size for the Parcelable framework.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleDocumentListResponseCreator implements Parcelable.Creator<VehicleDocumentListResponse> {


    public VehicleDocumentListResponse createFromParcel(Parcel in) {
        return new VehicleDocumentListResponse(in);
    }

    public VehicleDocumentListResponse[] newArray(int size) {
        return (new VehicleDocumentListResponse[size]);
    }

}
