/*
 * Turns a Parcel back into an OverSpeedAlert through its Parcel constructor and allocates
 * OverSpeedAlert arrays of the requested size.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class OverSpeedAlertCreator implements Parcelable.Creator
{
    @Override
    public OverSpeedAlert createFromParcel(final Parcel parcel)
    {
        return new OverSpeedAlert(parcel);
    }

    @Override
    public OverSpeedAlert[] newArray(final int n)
    {
        return new OverSpeedAlert[n];
    }
}
