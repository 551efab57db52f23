/*
 * Rebuilds SLMVehicleSubScriptionResponse objects from a Parcel through that class's Parcel
 * constructor, and makes typed arrays of it, as Android's Parcelable.Creator contract requires.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SLMVehicleSubScriptionResponseCreator implements Parcelable.Creator {
    @Override
    public SLMVehicleSubScriptionResponse createFromParcel(Parcel parcel) {
        return new SLMVehicleSubScriptionResponse(parcel);
    }

    @Override
    public SLMVehicleSubScriptionResponse[] newArray(int i) {
        return new SLMVehicleSubScriptionResponse[i];
    }
}
