/*
 * Turns a Parcel back into a LowFuelAlert through its Parcel constructor and allocates
 * LowFuelAlert arrays of the requested size.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class LowFuelAlertCreator implements Parcelable.Creator
{
    @Override
    public LowFuelAlert createFromParcel(final Parcel parcel)
    {
        return new LowFuelAlert(parcel);
    }

    @Override
    public LowFuelAlert[] newArray(final int n)
    {
        return new LowFuelAlert[n];
    }
}
