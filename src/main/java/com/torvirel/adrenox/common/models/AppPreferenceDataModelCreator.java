package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs AppPreferenceDataModel.CREATOR: reads a AppPreferenceDataModel back from its parcel.
 */
public final class AppPreferenceDataModelCreator implements Parcelable.Creator<AppPreferenceDataModel> {

    public AppPreferenceDataModel createFromParcel(Parcel source) {
        return new AppPreferenceDataModel(source);
    }

    public AppPreferenceDataModel[] newArray(int size) {
        return new AppPreferenceDataModel[size];
    }
}
