package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs Data.CREATOR: reads a Data back from its parcel.
 */
public final class DataCreator implements Parcelable.Creator<Data> {

    public Data createFromParcel(Parcel source) {
        return new Data(source);
    }

    public Data[] newArray(int size) {
        return new Data[size];
    }
}
