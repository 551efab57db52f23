/*
 * Implements the Parcelable creator contract for AlertTrendsResponse: createFromParcel passes the
 * parcel to the Parcel constructor, and newArray returns an array of n null slots.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlertTrendsResponseCreator implements Parcelable.Creator
{
    @Override
    public AlertTrendsResponse createFromParcel(final Parcel parcel)
    {
        return new AlertTrendsResponse(parcel);
    }

    @Override
    public AlertTrendsResponse[] newArray(final int n)
    {
        return new AlertTrendsResponse[n];
    }
}
