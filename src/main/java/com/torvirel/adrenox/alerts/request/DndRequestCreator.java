/*
 * Parcelable factory that rebuilds DndRequest objects from a Parcel and allocates DndRequest
 * arrays.
 */
package com.torvirel.adrenox.alerts.request;

import android.os.Parcel;
import android.os.Parcelable;

public final class DndRequestCreator implements Parcelable.Creator {

    @Override
    public DndRequest createFromParcel(Parcel in) {
        return new DndRequest(in);
    }

    @Override
    public DndRequest[] newArray(int size) {
        return new DndRequest[size];
    }
}
