/*
 * Parcelable.Creator for ConsolidateListDataModel: it rebuilds the model through the Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsolidateListDataModelCreator implements Parcelable.Creator {

    @Override
    public ConsolidateListDataModel createFromParcel(Parcel in) {
        return new ConsolidateListDataModel(in);
    }

    @Override
    public ConsolidateListDataModel[] newArray(int size) {
        return (new ConsolidateListDataModel[size]);
    }

}
