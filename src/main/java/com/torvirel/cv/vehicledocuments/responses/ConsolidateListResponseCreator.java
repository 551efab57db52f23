/*
 * Rebuilds ConsolidateListResponse objects from a parcel through their Parcel constructor and
 * creates typed arrays of them for the Parcelable framework.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsolidateListResponseCreator implements Parcelable.Creator<ConsolidateListResponse> {


    public ConsolidateListResponse createFromParcel(Parcel in) {
        return new ConsolidateListResponse(in);
    }

    public ConsolidateListResponse[] newArray(int size) {
        return (new ConsolidateListResponse[size]);
    }

}
