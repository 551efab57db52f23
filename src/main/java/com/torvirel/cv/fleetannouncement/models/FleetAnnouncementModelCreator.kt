/*
 * Rebuilds a FleetAnnouncementModel from a Parcel by reading values in the exact order they were
 * written, so reordering either side corrupts every later value. Each nullable Int or list starts
 * with a flag int, where 0 means null. Lists then carry a count followed by that many elements.
 * Nested PollAnswers and CreatedBy values are read by their own creators from the same parcel.
 */
package com.torvirel.cv.fleetannouncement.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class FleetAnnouncementModelCreator : Parcelable.Creator<FleetAnnouncementModel> {

    override fun createFromParcel(parcel: Parcel): FleetAnnouncementModel {
        return FleetAnnouncementModel(
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(arrayListOf()) { parcel.readInt() },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(arrayListOf()) { (PollAnswers.CREATOR.createFromParcel(parcel)) },
            if (parcel.readInt() == 0) null else parcelableCreator<CreatedBy>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(arrayListOf()) { parcel.readInt() },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<FleetAnnouncementModel?> {
        return arrayOfNulls(size)
    }
}
