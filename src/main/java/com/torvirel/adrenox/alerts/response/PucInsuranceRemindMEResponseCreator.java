/*
 * Rebuilds PucInsuranceRemindMEResponse objects from a Parcel through that type's Parcel
 * constructor and allocates typed arrays when the platform unparcels them.
 */
package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class PucInsuranceRemindMEResponseCreator implements Parcelable.Creator {
    @Override
    public PucInsuranceRemindMEResponse createFromParcel(Parcel parcel) {
        return new PucInsuranceRemindMEResponse(parcel);
    }

    /**
     * The new array holds i null slots for the caller to fill.
     */
    @Override
    public PucInsuranceRemindMEResponse[] newArray(int i) {
        return new PucInsuranceRemindMEResponse[i];
    }
}
