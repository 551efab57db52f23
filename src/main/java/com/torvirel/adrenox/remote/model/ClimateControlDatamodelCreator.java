/*
 * Parcelable factory that rebuilds ClimateControlDatamodel objects through their Parcel
 * constructor and allocates arrays for typed-array reads.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClimateControlDatamodelCreator
        implements Parcelable.Creator<ClimateControlDatamodel> {
    @Override
    public ClimateControlDatamodel createFromParcel(Parcel source) {
        return new ClimateControlDatamodel(source);
    }

    @Override
    public ClimateControlDatamodel[] newArray(int size) {
        return new ClimateControlDatamodel[size];
    }
}
