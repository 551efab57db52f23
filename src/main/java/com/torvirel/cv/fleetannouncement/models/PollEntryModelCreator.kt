package com.torvirel.cv.fleetannouncement.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds a PollEntryModel from the one string PollEntryModel.writeToParcel writes, so a null
 * text comes back null.
 */
class PollEntryModelCreator : Parcelable.Creator<PollEntryModel> {
    override fun createFromParcel(parcel: Parcel): PollEntryModel {
        return PollEntryModel(
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<PollEntryModel?> {
        return arrayOfNulls(size)
    }
}
