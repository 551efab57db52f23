/*
 * Holds one time fence entry for a vehicle and writes it to a Parcel; VehicleTimeFenceListCreator
 * must read the fields back in the same order writeToParcel writes them.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleTimeFenceList (var id: Int?,
                                 var startTime: String?,
                                 var endTime: String?,
                                 var enabled: Boolean?,
                                 var timeFenceName: String?,
                                 var phoneNo: String?,
                                 var day: String?,
                                 var days: List<String>?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 0 marks a null id; otherwise 1 is followed by the value, so id 7 becomes
            // 1, 7.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }
            writeString(startTime)
            writeString(endTime)
            if (enabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enabled!!) 1 else 0)
            }
            writeString(timeFenceName)
            writeString(phoneNo)
            writeString(day)
            // writeStringList writes the list's length before the strings, and -1 for a null list.
            writeStringList(days)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleTimeFenceList> =  VehicleTimeFenceListCreator()
    }
}
