/*
 * Parcelable announcement with optional poll data and reaction counts; every field defaults to
 * null. The var fields (poll state, answers, counts, the user's reaction) can be changed in place
 * after creation.
 */
package com.torvirel.cv.fleetannouncement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FleetAnnouncementModel(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val createdOn: String? = null,
    val audiences: List<Int>? = null,
    val pollId: Int? = null,
    var pollEnabled: Int? = null,
    val pollQuestionType: Int? = null,
    var pollAnswers: MutableList<PollAnswers>? = null,
    val createdBy: CreatedBy? = null,
    var answers: MutableList<Int>? = null,
    val pollEndDate: String? = null,
    var likeCount: Int? = null,
    var dislikeCount: Int? = null,
    var commentCount: Int? = null,
    var reactionByUser: Int? = null,
) : Parcelable
