package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a VehicleTimeFenceList back in the order writeToParcel wrote it; the nullable Int and
 * Boolean each follow a presence int.
 */
internal class VehicleTimeFenceListCreator : Parcelable.Creator<VehicleTimeFenceList> {

    override fun createFromParcel(parcel: Parcel) = with(parcel) {
        VehicleTimeFenceList(
            if (readInt() == 0) null else readInt(),
            readString(),
            readString(),
            if (readInt() == 0) null else readInt() != 0,
            readString(),
            readString(),
            readString(),
            createStringArrayList()
        )
    }

    override fun newArray(size: Int): Array<VehicleTimeFenceList?> = arrayOfNulls(size)
}
