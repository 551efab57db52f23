/*
 * Recreates GeofenceExitAlert objects by giving the parcel to their Parcel constructor; newArray
 * returns an array of n null GeofenceExitAlert slots.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeofenceExitAlertCreator implements Parcelable.Creator
{
    @Override
    public GeofenceExitAlert createFromParcel(final Parcel parcel)
    {
        return new GeofenceExitAlert(parcel);
    }

    @Override
    public GeofenceExitAlert[] newArray(final int n)
    {
        return new GeofenceExitAlert[n];
    }
}
