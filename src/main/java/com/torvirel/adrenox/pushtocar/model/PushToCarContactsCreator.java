/*
 * Rebuilds PushToCarContacts from a Parcel through its parcel constructor, and newArray gives a
 * typed array of the requested size with null slots.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PushToCarContactsCreator implements Parcelable.Creator<PushToCarContacts> {
    public PushToCarContacts createFromParcel(Parcel parcel) {
        return new PushToCarContacts(parcel);
    }

    public PushToCarContacts[] newArray(int size) {
        return new PushToCarContacts[size];
    }
}
