/*
 * Android Parcelable factory that rebuilds DataModelForSaveConfig objects through their Parcel
 * constructor. That constructor must read the fields in the same order they were written.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataModelForSaveConfigCreator implements Parcelable.Creator {
    @Override
    public DataModelForSaveConfig createFromParcel(Parcel in) {
        return new DataModelForSaveConfig(in);
    }

    @Override
    public DataModelForSaveConfig[] newArray(int size) {
        return new DataModelForSaveConfig[size];
    }

}
