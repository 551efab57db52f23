/*
 * Parcelable creator for MyFleetVehicle: createFromParcel hands the Parcel to the MyFleetVehicle
 * constructor, and newArray returns an array whose slots start null.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class MyFleetVehicleCreator implements Parcelable.Creator<MyFleetVehicle> {

    @Override
    public MyFleetVehicle createFromParcel(Parcel parcel) {
        return new MyFleetVehicle(parcel);
    }

    @Override
    public MyFleetVehicle[] newArray(int size) {
        return new MyFleetVehicle[size];
    }
}
