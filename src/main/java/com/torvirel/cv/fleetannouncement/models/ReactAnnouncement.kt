/*
 * Carries a like or dislike value for one announcement id.
 */
package com.torvirel.cv.fleetannouncement.models

import androidx.annotation.Keep

@Keep
data class ReactAnnouncement(
    val announcementId: Int,
    val like_dislike: Int
)
