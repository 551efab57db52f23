/*
 * Wraps a single Answer as the answer field of an outer object.
 */
package com.torvirel.cv.fleetannouncement.models

import androidx.annotation.Keep

@Keep
data class AnswerAnnouncement(
    val answer: Answer
)
