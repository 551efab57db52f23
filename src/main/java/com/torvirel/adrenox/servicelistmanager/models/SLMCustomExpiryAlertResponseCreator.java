/*
 * Rebuilds SLMCustomExpiryAlertResponse objects from a Parcel through that class's Parcel
 * constructor, and makes typed arrays of it, as Android's Parcelable.Creator contract requires.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SLMCustomExpiryAlertResponseCreator implements Parcelable.Creator {
    @Override
    public SLMCustomExpiryAlertResponse createFromParcel(Parcel parcel) {
        return new SLMCustomExpiryAlertResponse(parcel);
    }

    @Override
    public SLMCustomExpiryAlertResponse[] newArray(int i) {
        return new SLMCustomExpiryAlertResponse[i];
    }
}
