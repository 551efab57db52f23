/*
 * Parcelable.Creator that rebuilds StartPickupDropRequest through its Parcel constructor and
 * allocates typed arrays; it is that class's CREATOR.
 */
package com.torvirel.cv.consignmentmanagement.driver.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class StartPickupDropRequestCreator implements Parcelable.Creator<StartPickupDropRequest> {


    @Override
    public StartPickupDropRequest createFromParcel(Parcel source) {
        return new StartPickupDropRequest(source);
    }

    @Override
    public StartPickupDropRequest[] newArray(int size) {
        return new StartPickupDropRequest[size];
    }
}
