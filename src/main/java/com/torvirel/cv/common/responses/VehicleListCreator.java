package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs VehicleList.CREATOR, which VehicleListModel also uses to read its dataModel list.
 */
public final class VehicleListCreator implements Parcelable.Creator<VehicleList> {

    public VehicleList createFromParcel(Parcel source) {
        return new VehicleList(source);
    }

    public VehicleList[] newArray(int size) {
        return new VehicleList[size];
    }
}
