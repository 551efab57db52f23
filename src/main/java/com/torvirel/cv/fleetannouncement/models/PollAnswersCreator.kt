package com.torvirel.cv.fleetannouncement.models

import android.os.Parcel
import android.os.Parcelable

/** Reads a PollAnswers in the order PollAnswers.writeToParcel writes it. */
class PollAnswersCreator : Parcelable.Creator<PollAnswers> {
    override fun createFromParcel(`in`: Parcel): PollAnswers {
        val pollValue = `in`.readString()
        val pollValId = if (`in`.readInt() == 0) null else `in`.readInt()
        val pollAnswerCount = if (`in`.readInt() == 0) null else `in`.readInt()
        val pollAnswerPercentage = if (`in`.readInt() == 0) null else `in`.readInt()
        val answered = `in`.readInt() != 0
        return PollAnswers(pollValue, pollValId, pollAnswerCount, pollAnswerPercentage, answered)
    }

    override fun newArray(size: Int): Array<PollAnswers?> = arrayOfNulls(size)
}
