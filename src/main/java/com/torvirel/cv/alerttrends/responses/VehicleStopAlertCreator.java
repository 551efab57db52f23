/*
 * Creator for VehicleStopAlert that the CREATOR field uses: createFromParcel calls the Parcel
 * constructor, and newArray allocates an array of n null slots.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleStopAlertCreator implements Parcelable.Creator
{
    @Override
    public VehicleStopAlert createFromParcel(final Parcel parcel)
    {
        return new VehicleStopAlert(parcel);
    }

    @Override
    public VehicleStopAlert[] newArray(final int n)
    {
        return new VehicleStopAlert[n];
    }
}
