/*
 * Turns a Parcel back into a CalendarViewResponse by delegating to its Parcel constructor, and
 * creates null-filled CalendarViewResponse arrays of the requested length for the framework.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class CalendarViewResponseCreator implements Parcelable.Creator<CalendarViewResponse> {
    @Override
    public CalendarViewResponse createFromParcel(Parcel parcel) {
        return new CalendarViewResponse(parcel);
    }

    @Override
    public CalendarViewResponse[] newArray(int size) {
        return new CalendarViewResponse[size];
    }
}
