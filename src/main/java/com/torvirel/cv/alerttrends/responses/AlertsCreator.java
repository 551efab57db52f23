/*
 * Rebuilds Alerts objects from a Parcel by handing it to the Parcel constructor, and sizes typed
 * Alerts arrays for Android.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlertsCreator implements Parcelable.Creator
{
    @Override
    public Alerts createFromParcel(final Parcel parcel)
    {
        return new Alerts(parcel);
    }

    @Override
    public Alerts[] newArray(final int n)
    {
        return new Alerts[n];
    }
}
