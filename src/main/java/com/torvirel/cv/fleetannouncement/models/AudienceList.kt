/*
 * Mutable audience entry with a selection flag, unselected and nameless by default.
 */
package com.torvirel.cv.fleetannouncement.models

import androidx.annotation.Keep

@Keep
data class AudienceList(
    var isAudienceSelected: Boolean = false,
    var name: String?= null,
    var nameKey: String?= null
)
