/*
 * Rebuilds SLMActiveFeatureListResponse objects from a Parcel through that class's Parcel
 * constructor, and makes typed arrays of it, as Android's Parcelable.Creator contract requires.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SLMActiveFeatureListResponseCreator implements Parcelable.Creator {
    @Override
    public SLMActiveFeatureListResponse createFromParcel(Parcel parcel) {
        return new SLMActiveFeatureListResponse(parcel);
    }

    @Override
    public SLMActiveFeatureListResponse[] newArray(int i) {
        return new SLMActiveFeatureListResponse[i];
    }
}
