/*
 * Rebuilds EAssistData from a Parcel through its Parcel constructor and supplies empty arrays of a
 * requested size.
 */
package com.torvirel.adrenox.eassist.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class EAssistDataCreator implements Parcelable.Creator {
    @Override
    public EAssistData createFromParcel(Parcel in) {
        return new EAssistData(in);
    }

    @Override
    public EAssistData[] newArray(int size) {
        return new EAssistData[size];
    }
}
