/*
 * Parcelable creator for RAMyVehicle; createFromParcel calls the Parcel constructor, and newArray
 * allocates an array of nulls.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class RAMyVehicleCreator implements Parcelable.Creator<RAMyVehicle> {
    @Override
    public RAMyVehicle createFromParcel(Parcel in) {
        return new RAMyVehicle(in);
    }

    @Override
    public RAMyVehicle[] newArray(int size) {
        return new RAMyVehicle[size];
    }
}
