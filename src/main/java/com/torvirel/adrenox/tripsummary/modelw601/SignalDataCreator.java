package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a SignalData through its Parcel constructor and sizes typed arrays.
 */
public final class SignalDataCreator implements Parcelable.Creator<SignalData> {

    @Override
    public SignalData createFromParcel(Parcel parcel) {
        return new SignalData(parcel);
    }

    @Override
    public SignalData[] newArray(int i) {
        return new SignalData[i];
    }
}
