/*
 * Holds one time fence with its vehicle, user and per-vehicle details, and copies it into a Parcel
 * and out again by hand. Nullable ints, booleans and the details list each get a leading 0/1
 * presence flag, while strings and string lists rely on the Parcel's own null handling. The reads
 * in the Parcel constructor mirror writeToParcel step for step.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class TimeFenceDataModelList(
        val id: Int?,
        val vehicleId: String,
        val timeStart: String?,
        val timeEnd: String?,
        val enabledStatus: Boolean?,
        val name: String?,
        val userId: String?,
        val days: List<String>?,
        val timeFenceVehicleDetails: List<TimeFenceVehicleDetails>?
): Parcelable {
        /**
         * vehicleId is non-null, so a null string in that slot makes the !! throw
         * NullPointerException. enabledStatus is read as a flag and then 0/1. The details list is
         * read as a flag, a count, and then that many entries.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        parcelableCreator<TimeFenceVehicleDetails>().createFromParcel(parcel)
                }) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Nullable values: 0 marks null, otherwise 1 followed by the value
                val id = this.id
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }
                parcel.writeString(vehicleId)
                parcel.writeString(timeStart)
                parcel.writeString(timeEnd)
                // enabledStatus takes up to two ints: null writes 0, true writes 1 and 1, and
                // false writes 1 and 0, which lets the reader tell null apart from false.
                val enabledStatus = this.enabledStatus
                if (enabledStatus == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (enabledStatus) 1 else 0)
                }
                parcel.writeString(name)
                parcel.writeString(userId)
                parcel.writeStringList(days)
                val timeFenceVehicleDetails = this.timeFenceVehicleDetails
                if (timeFenceVehicleDetails == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The count comes before the entries so the reader knows how many to
                        // build. Entries are written inline with no class name, so two details
                        // give 1, then 2, then each entry's fields.
                        parcel.writeInt(timeFenceVehicleDetails.size)
                        for (details in timeFenceVehicleDetails) {
                                details.writeToParcel(parcel, flags)
                        }
                }
        }
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TimeFenceDataModelList> {
                override fun createFromParcel(parcel: Parcel): TimeFenceDataModelList {
                        return TimeFenceDataModelList(parcel)
                }

                override fun newArray(size: Int): Array<TimeFenceDataModelList?> {
                        return arrayOfNulls(size)
                }
        }
}
