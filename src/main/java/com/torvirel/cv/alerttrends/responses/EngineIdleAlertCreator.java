/*
 * Creator for EngineIdleAlert: createFromParcel delegates to the constructor taking a Parcel, and
 * newArray allocates an empty typed array of length n.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class EngineIdleAlertCreator implements Parcelable.Creator
{
    @Override
    public EngineIdleAlert createFromParcel(final Parcel parcel)
    {
        return new EngineIdleAlert(parcel);
    }

    @Override
    public EngineIdleAlert[] newArray(final int n)
    {
        return new EngineIdleAlert[n];
    }
}
