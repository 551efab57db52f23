/*
 * Holds one poll option with its id, answer count, percentage and answered flag, and writes itself
 * to a Parcel. CREATOR delegates reading to PollAnswersCreator, so its read order must match this
 * write order.
 */
package com.torvirel.cv.fleetannouncement.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PollAnswers(
    val pollValue: String? = null,
    val pollValId: Int? = null,
    val pollAnswerCount: Int? = null,
    val pollAnswerPercentage: Int?,
    var answered: Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pollValue)
        // Each nullable Int is written as a lone 0 flag, or as a 1 flag followed by the value.
        if (pollValId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pollValId)
        }
        if (pollAnswerCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pollAnswerCount)
        }
        if (pollAnswerPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pollAnswerPercentage)
        }
        // The Boolean is stored as an int, 1 or 0.
        out.writeInt(if (answered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollAnswers> = PollAnswersCreator()
    }
}
