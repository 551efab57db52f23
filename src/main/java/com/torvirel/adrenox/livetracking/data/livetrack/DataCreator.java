package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates Data instances from a Parcel */
public final class DataCreator implements Parcelable.Creator<Data> {
    @Override
    public Data createFromParcel(Parcel in) {
        return new Data(in);
    }

    @Override
    public Data[] newArray(int size) {
        return new Data[size];
    }
}
