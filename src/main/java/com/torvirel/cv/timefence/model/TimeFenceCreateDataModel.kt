/*
 * Holds the fields for a time fence to be created and copies them into an Android Parcel and back.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores no field names. The CREATOR companion is the entry point the platform uses to
 * rebuild instances.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

data class TimeFenceCreateDataModel(
        var id: Int? = null,
        var vehIds: List<String>? = null,
        var startTime: String? = null,
        var endTime: String? = null,
        var enabled: Boolean,
        var timeFenceName: String? = null,
        var days: List<String>? = null

): Parcelable {
        /**
         * Reads fields in writeToParcel's order, with the id flag first. For id 7 the parcel holds
         * 1 then 7, so the second readInt returns 7. A flag of 0 skips reading a value and gives a
         * null id.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Nullable id: 0 marks null, otherwise 1 followed by the value
                val id = this.id
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }
                parcel.writeStringList(vehIds)
                parcel.writeString(startTime)
                parcel.writeString(endTime)
                // Stored as an int; the constructor turns any nonzero value back into true.
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeString(timeFenceName)
                parcel.writeStringList(days)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TimeFenceCreateDataModel> {
                override fun createFromParcel(parcel: Parcel): TimeFenceCreateDataModel {
                        return TimeFenceCreateDataModel(parcel)
                }

                override fun newArray(size: Int): Array<TimeFenceCreateDataModel?> {
                        return arrayOfNulls(size)
                }
        }
}
