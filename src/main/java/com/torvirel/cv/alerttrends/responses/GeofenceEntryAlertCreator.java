/*
 * Recreates GeofenceEntryAlert objects by giving the parcel to their Parcel constructor; newArray
 * returns an array of n null GeofenceEntryAlert slots.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeofenceEntryAlertCreator implements Parcelable.Creator
{
    @Override
    public GeofenceEntryAlert createFromParcel(final Parcel parcel)
    {
        return new GeofenceEntryAlert(parcel);
    }

    @Override
    public GeofenceEntryAlert[] newArray(final int n)
    {
        return new GeofenceEntryAlert[n];
    }
}
