/*
 * Turns a Parcel back into a MachineAlert through its Parcel constructor and allocates
 * MachineAlert arrays of the requested size.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class MachineAlertCreator implements Parcelable.Creator
{
    @Override
    public MachineAlert createFromParcel(final Parcel parcel)
    {
        return new MachineAlert(parcel);
    }

    @Override
    public MachineAlert[] newArray(final int n)
    {
        return new MachineAlert[n];
    }
}
