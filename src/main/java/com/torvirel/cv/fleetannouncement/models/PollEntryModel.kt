/*
 * Wraps an optional poll text and writes it to a Parcel as a single string, which
 * PollEntryModelCreator reads back.
 */
package com.torvirel.cv.fleetannouncement.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PollEntryModel(var pollText: String? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(pollText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollEntryModel> = PollEntryModelCreator()
    }
}
