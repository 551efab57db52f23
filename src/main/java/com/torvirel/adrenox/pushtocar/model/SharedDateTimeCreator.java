/*
 * Rebuilds SharedDateTime from a Parcel via its parcel constructor, and newArray gives a typed
 * array of the requested size with null slots.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SharedDateTimeCreator implements Parcelable.Creator<SharedDateTime> {
    public SharedDateTime createFromParcel(Parcel parcel) {
        return new SharedDateTime(parcel);
    }

    public SharedDateTime[] newArray(int size) {
        return new SharedDateTime[size];
    }
}
