/*
 * Rebuilds a TimeFenceDataModelList from a Parcel, reading values in the same order they were
 * written; nullable numbers, flags and the vehicle list each follow a presence int where 0 means
 * null.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

internal class TimeFenceDataModelListCreator: Parcelable.Creator<TimeFenceDataModelList> {

    override fun createFromParcel(parcel: Parcel)
            = with(parcel) {
        // A null second string makes the !! throw, so the writer must always supply that field.
        TimeFenceDataModelList(if (readInt() == 0) null else readInt(),
            readString()!!,
            readString(),
            readString(),
            if (readInt() == 0) null else readInt() != 0,
            readString(),
            readString(),
            createStringArrayList(),
            if (readInt() != 0) {
                val size = readInt()
                MutableList<TimeFenceVehicleDetails>(size) {
                    parcelableCreator<TimeFenceVehicleDetails>().createFromParcel(this)
                }
            } else null)
    }

    override fun newArray(size: Int)
            = arrayOfNulls<TimeFenceDataModelList>(size)
}
