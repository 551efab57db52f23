/*
 * Rebuilds a TimeFenceVehicle from a Parcel, reading twelve scalar fields and then an optional
 * list of VehicleTimeFenceList entries, in the exact order written.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

internal class TimeFenceVehicleCreator: Parcelable.Creator<TimeFenceVehicle> {

    override fun createFromParcel(parcel: Parcel)
            = with(parcel) {
        // Each nullable Int or Boolean is preceded by a presence int; for the flag, 1 then 1 gives
        // true, 1 then 0 gives false, and 0 alone gives null.
        TimeFenceVehicle(
            if (readInt() == 0) null else readInt(),
            readString(),
            if (readInt() == 0) null else readInt(),
            readString(),
            readString(),
            if (readInt() == 0) null else readInt() != 0,
            readString(),
            readString(),
            if (readInt() == 0) null else readInt(),
            readString(),
            readString(),
            readString(),
            if (readInt() != 0) {
                val size = readInt()
                MutableList(size) {
                    VehicleTimeFenceList.CREATOR.createFromParcel(this)
                }
            } else null
        )
    }

    override fun newArray(size: Int)
            = arrayOfNulls<TimeFenceVehicle>(size)
}
