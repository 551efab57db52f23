package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a DndStatus through its Parcel constructor and allocates
 * DndStatus arrays whose slots start null.
 */
public final class DndStatusCreator implements Parcelable.Creator {
    @Override
    public DndStatus createFromParcel(Parcel in) {
        return new DndStatus(in);
    }

    @Override
    public DndStatus[] newArray(int size) {
        return new DndStatus[size];
    }
}
