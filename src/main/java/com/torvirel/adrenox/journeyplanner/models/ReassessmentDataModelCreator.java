/*
 * Creator exposed as ReassessmentDataModel.CREATOR. It hands each Parcel to the class's Parcel
 * constructor, which decodes the flag-prefixed fields, and it allocates typed arrays.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReassessmentDataModelCreator implements Parcelable.Creator<ReassessmentDataModel>{


    @Override
    public ReassessmentDataModel createFromParcel(Parcel in) {
        return new ReassessmentDataModel(in);
    }

    @Override
    public ReassessmentDataModel[] newArray(int size) {
        return new ReassessmentDataModel[size];
    }
}
