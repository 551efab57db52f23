/*
 * Parcelable creator for RAMyVehicleListData; createFromParcel calls the Parcel constructor, and
 * newArray returns an array of the requested size filled with nulls.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class RAMyVehicleListDataCreator implements Parcelable.Creator<RAMyVehicleListData> {
    @Override
    public RAMyVehicleListData createFromParcel(Parcel in) {
        return new RAMyVehicleListData(in);
    }

    @Override
    public RAMyVehicleListData[] newArray(int size) {
        return new RAMyVehicleListData[size];
    }
}
