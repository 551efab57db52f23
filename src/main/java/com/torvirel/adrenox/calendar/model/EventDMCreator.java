/*
 * Rebuilds EventDM objects from a Parcel through EventDM's Parcel constructor, and creates EventDM
 * arrays for the Parcelable framework.
 */
package com.torvirel.adrenox.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventDMCreator implements Parcelable.Creator {
    @Override
    public EventDM createFromParcel(Parcel source) {
        return new EventDM(source);
    }

    @Override
    public EventDM[] newArray(int size) {
        return new EventDM[size];
    }
}
