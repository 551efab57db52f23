/*
 * Rebuilds VinObject instances from a Parcel through its Parcel constructor, and sizes typed
 * arrays for the runtime.
 */
package com.torvirel.cv.alerts.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class VinObjectCreator implements Parcelable.Creator<VinObject> {
    @Override
    public VinObject createFromParcel(Parcel parcel) {
        return new VinObject(parcel);
    }

    @Override
    public VinObject[] newArray(int i) {
        return new VinObject[i];
    }
}
