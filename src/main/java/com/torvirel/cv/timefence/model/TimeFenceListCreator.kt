/*
 * Rebuilds a TimeFenceList from a Parcel: an optional int after a presence flag, a nested
 * parcelable, then an optional list of TimeFenceDataModelList entries.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

internal class TimeFenceListCreator: Parcelable.Creator<TimeFenceList> {

    override fun createFromParcel(parcel: Parcel)
            = with(parcel) {
        TimeFenceList(
            if (readInt() == 0) null else readInt(),
            readParcelable(TimeFenceList::class.java.classLoader),
            if (readInt() != 0) {
                val size = readInt()
                // Entries are read back to back, so each must consume exactly what its writer
                // wrote.
                MutableList(size) {
                    TimeFenceDataModelList.CREATOR.createFromParcel(this)
                }
            } else null
        )
    }

    override fun newArray(size: Int)
            = arrayOfNulls<TimeFenceList>(size)
}
