/*
 * Rebuilds a MyFleetDataList from a Parcel through its constructor. newArray returns an array of
 * the given size with every slot null.
 */
package com.torvirel.cv.fleetmanagerprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MyFleetDataListCreator
        implements Parcelable.Creator {
    @Override
    public MyFleetDataList createFromParcel(Parcel in) {
        return new MyFleetDataList(in);
    }

    @Override
    public MyFleetDataList[] newArray(int size) {
        return new MyFleetDataList[size];
    }
}
