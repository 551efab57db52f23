package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for ElementList; entries are rebuilt through its Parcel constructor.
 */
public final class ElementListCreator implements Parcelable.Creator<ElementList> {
    @Override
    public ElementList createFromParcel(Parcel parcel) {
        return new ElementList(parcel);
    }

    @Override
    public ElementList[] newArray(int size) {
        return new ElementList[size];
    }
}
