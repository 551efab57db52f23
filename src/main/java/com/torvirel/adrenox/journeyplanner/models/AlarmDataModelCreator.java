/*
 * Supplies the Parcelable.Creator for AlarmDataModel: createFromParcel leaves all field reading to
 * AlarmDataModel's Parcel constructor, and newArray returns an empty typed array.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlarmDataModelCreator implements Parcelable.Creator<AlarmDataModel> {

    @Override
    public AlarmDataModel createFromParcel(Parcel in) {
        return new AlarmDataModel(in);
    }

    @Override
    public AlarmDataModel[] newArray(int size) {
        return new AlarmDataModel[size];
    }
}
