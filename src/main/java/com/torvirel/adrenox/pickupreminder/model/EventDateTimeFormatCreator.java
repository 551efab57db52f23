/*
 * Rebuilds EventDateTimeFormat objects from a Parcel through its Parcel constructor, and makes
 * typed arrays of a given size for Parcel array reads.
 */
package com.torvirel.adrenox.pickupreminder.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventDateTimeFormatCreator implements Parcelable.Creator<EventDateTimeFormat> {
    @Override
    public EventDateTimeFormat createFromParcel(Parcel in) {
        return new EventDateTimeFormat(in);
    }
    
    @Override
    public EventDateTimeFormat[] newArray(int size) {
        return new EventDateTimeFormat[size];
    }
}
