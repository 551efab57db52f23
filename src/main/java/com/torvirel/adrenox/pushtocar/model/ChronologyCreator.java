/*
 * Rebuilds Chronology objects from a Parcel for Android's Parcelable machinery, and newArray gives
 * a typed array of the requested size with null slots.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirel.adrenox.pickupreminder.model.Chronology;

public final class ChronologyCreator implements Parcelable.Creator<Chronology> {
    public Chronology createFromParcel(Parcel parcel) {
        return new Chronology(parcel);
    }

    public Chronology[] newArray(int size) {
        return new Chronology[size];
    }
}
