/*
 * Rebuilds a TimeFenceDeleteDataModel from a Parcel by reading two nullable strings in written
 * order; newArray supplies an all-null array of the requested size.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

internal class TimeFenceDeleteDataModelCreator: Parcelable.Creator<TimeFenceDeleteDataModel> {

    override fun createFromParcel(parcel: Parcel)
            = with(parcel){
        TimeFenceDeleteDataModel(
            readString(),
            readString())
    }

    override fun newArray(size: Int)
            = arrayOfNulls<TimeFenceDeleteDataModel>(size)
}
