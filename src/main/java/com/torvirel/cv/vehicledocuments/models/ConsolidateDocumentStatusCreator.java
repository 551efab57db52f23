/*
 * Parcelable.Creator for ConsolidateDocumentStatus: it rebuilds an entry through that class's
 * Parcel constructor and allocates typed arrays of a given size.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsolidateDocumentStatusCreator implements Parcelable.Creator {

    @Override
    public ConsolidateDocumentStatus createFromParcel(Parcel in) {
        return new ConsolidateDocumentStatus(in);
    }

    @Override
    public ConsolidateDocumentStatus[] newArray(int size) {
        return (new ConsolidateDocumentStatus[size]);
    }

}
