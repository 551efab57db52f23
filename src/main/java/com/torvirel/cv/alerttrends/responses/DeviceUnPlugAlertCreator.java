/*
 * Creator for DeviceUnPlugAlert: createFromParcel delegates to the constructor taking a Parcel,
 * and newArray allocates an empty typed array of length n.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceUnPlugAlertCreator implements Parcelable.Creator
{
    @Override
    public DeviceUnPlugAlert createFromParcel(final Parcel parcel)
    {
        return new DeviceUnPlugAlert(parcel);
    }

    @Override
    public DeviceUnPlugAlert[] newArray(final int n)
    {
        return new DeviceUnPlugAlert[n];
    }
}
