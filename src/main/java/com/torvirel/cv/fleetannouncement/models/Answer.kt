/*
 * Holds one poll answer with its announcement, poll and poll value ids.
 */
package com.torvirel.cv.fleetannouncement.models

import androidx.annotation.Keep

@Keep
data class Answer(
    val announcementId: Int,
    val answered: Int,
    val pollId: Int,
    val pollValueId: Int
)
