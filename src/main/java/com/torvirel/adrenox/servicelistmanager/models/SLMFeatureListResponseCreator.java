/*
 * Rebuilds SLMFeatureListResponse objects from a Parcel through that class's Parcel constructor,
 * and makes typed arrays of it, as Android's Parcelable.Creator contract requires.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SLMFeatureListResponseCreator implements Parcelable.Creator {
    @Override
    public SLMFeatureListResponse createFromParcel(Parcel parcel) {
        return new SLMFeatureListResponse(parcel);
    }

    @Override
    public SLMFeatureListResponse[] newArray(int i) {
        return new SLMFeatureListResponse[i];
    }
}
