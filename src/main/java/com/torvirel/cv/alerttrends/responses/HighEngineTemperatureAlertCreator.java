/*
 * Implements the Parcelable creator contract for HighEngineTemperatureAlert: createFromParcel
 * passes the parcel to the Parcel constructor, and newArray returns an array of n null slots.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class HighEngineTemperatureAlertCreator implements Parcelable.Creator
{
    @Override
    public HighEngineTemperatureAlert createFromParcel(final Parcel parcel)
    {
        return new HighEngineTemperatureAlert(parcel);
    }

    @Override
    public HighEngineTemperatureAlert[] newArray(final int n)
    {
        return new HighEngineTemperatureAlert[n];
    }
}
