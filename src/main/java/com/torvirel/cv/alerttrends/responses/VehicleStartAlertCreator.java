/*
 * Creator for VehicleStartAlert: createFromParcel delegates to the constructor taking a Parcel,
 * and newArray allocates an empty typed array of length n.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleStartAlertCreator implements Parcelable.Creator
{
    @Override
    public VehicleStartAlert createFromParcel(final Parcel parcel)
    {
        return new VehicleStartAlert(parcel);
    }

    @Override
    public VehicleStartAlert[] newArray(final int n)
    {
        return new VehicleStartAlert[n];
    }
}
