/*
 * Rebuilds ConsolidateDetailResponse objects from a parcel through their Parcel constructor and
 * creates typed arrays of them for the Parcelable framework.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsolidateDetailResponseCreator implements Parcelable.Creator<ConsolidateDetailResponse> {


    public ConsolidateDetailResponse createFromParcel(Parcel in) {
        return new ConsolidateDetailResponse(in);
    }

    public ConsolidateDetailResponse[] newArray(int size) {
        return (new ConsolidateDetailResponse[size]);
    }

}
