/*
 * Parcelable.Creator for Chronology: builds an instance with Chronology's Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.torvirel.adrenox.pickupreminder.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChronologyCreator implements Parcelable.Creator<Chronology> {
    @Override
    public Chronology createFromParcel(Parcel in) {
        return new Chronology(in);
    }
    
    @Override
    public Chronology[] newArray(int size) {
        return new Chronology[size];
    }
}
