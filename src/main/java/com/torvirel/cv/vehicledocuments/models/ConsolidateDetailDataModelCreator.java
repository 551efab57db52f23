/*
 * Parcelable.Creator for ConsolidateDetailDataModel: createFromParcel delegates to that class's
 * Parcel constructor, and newArray allocates an empty typed array.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsolidateDetailDataModelCreator implements Parcelable.Creator {

    @Override
    public ConsolidateDetailDataModel createFromParcel(Parcel in) {
        return new ConsolidateDetailDataModel(in);
    }

    @Override
    public ConsolidateDetailDataModel[] newArray(int size) {
        return (new ConsolidateDetailDataModel[size]);
    }

}
