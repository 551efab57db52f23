/*
 * Lets Android rebuild MyFleetData from a Parcel by handing the Parcel to the MyFleetData
 * constructor; newArray returns an array whose slots start null.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class MyFleetDataCreator implements Parcelable.Creator<MyFleetData> {

    @Override
    public MyFleetData createFromParcel(Parcel parcel) {
        return new MyFleetData(parcel);
    }

    @Override
    public MyFleetData[] newArray(int size) {
        return new MyFleetData[size];
    }
}
