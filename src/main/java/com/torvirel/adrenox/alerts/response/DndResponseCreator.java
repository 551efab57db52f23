/*
 * Parcelable creator that rebuilds a DndResponse through its Parcel constructor and allocates
 * DndResponse arrays whose slots start null.
 */
package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class DndResponseCreator implements Parcelable.Creator {
    @Override
    public DndResponse createFromParcel(Parcel in) {
        return new DndResponse(in);
    }

    @Override
    public DndResponse[] newArray(int size) {
        return new DndResponse[size];
    }
}
