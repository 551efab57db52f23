package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PoiModel through its Parcel constructor.
 */
public final class PoiModelCreator implements Parcelable.Creator<PoiModel> {

    @Override
    public PoiModel createFromParcel(Parcel in) {
        return new PoiModel(in);
    }

    @Override
    public PoiModel[] newArray(int size) {
        return new PoiModel[size];
    }
}
