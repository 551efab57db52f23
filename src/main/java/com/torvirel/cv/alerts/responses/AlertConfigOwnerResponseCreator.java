package com.torvirel.cv.alerts.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AlertConfigOwnerResponse objects from a Parcel through its Parcel constructor, and
 * sizes typed arrays for the runtime.
 */
public final class AlertConfigOwnerResponseCreator implements Parcelable.Creator<AlertConfigOwnerResponse> {
    @Override
    public AlertConfigOwnerResponse createFromParcel(Parcel parcel) {
        return new AlertConfigOwnerResponse(parcel);
    }

    @Override
    public AlertConfigOwnerResponse[] newArray(int i) {
        return new AlertConfigOwnerResponse[i];
    }
}
