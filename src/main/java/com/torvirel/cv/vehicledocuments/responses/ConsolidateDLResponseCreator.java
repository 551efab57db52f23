/*
 * Rebuilds ConsolidateDLResponse objects from a parcel through their Parcel constructor and
 * creates typed arrays of them for the Parcelable framework.
 */
package com.torvirel.cv.vehicledocuments.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsolidateDLResponseCreator implements Parcelable.Creator<ConsolidateDLResponse> {


    public ConsolidateDLResponse createFromParcel(Parcel in) {
        return new ConsolidateDLResponse(in);
    }

    public ConsolidateDLResponse[] newArray(int size) {
        return (new ConsolidateDLResponse[size]);
    }

}
