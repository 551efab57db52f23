/*
 * Carries a comment text and its date string for one announcement id.
 */
package com.torvirel.cv.fleetannouncement.models

import androidx.annotation.Keep

@Keep
data class CommentAnnouncement(
    val announcementId: Int,
    val comment: String,
    val commentDate: String
)
