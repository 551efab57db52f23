/*
 * Turns an HTTP status into a localized error message and holds the shared result handlers for the
 * announcement requests. The request functions post to these handlers and the view model exposes
 * them. Because this is an object, every holder of a handler sees the same values across the
 * process.
 */
package com.torvirel.cv.fleetannouncement.rest

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.SingleLiveEvent

object ErrorMessages {
    /**
     * Any status not listed, such as 501 or 200, falls to else and gets the same text as 400. For
     * example, 503 gives server_not_reachable but 501 gives info_request_failed. The context is
     * read on each call, so the text follows the application's current resources.
     */
    fun messageForStatus(status: Int): String = run {
        val context = MahindraApplication.appContext
        when (status) {
            400, 404, 406 ->
                context.getString(R.string.info_request_failed)

            401, 403 ->
                context.getString(R.string.cv_unauthorized_request)

            500 ->
                context.getString(R.string.communication_error)

            502, 503 ->
                context.getString(R.string.server_not_reachable)

            504 ->
                context.getString(R.string.response_timeout)

            else ->
                context.getString(R.string.info_request_failed)
        }
    }

    val listAnnouncementsHandler = SingleLiveEvent<Any?>()
    val announcementDetailHandler = SingleLiveEvent<Any?>()
    val saveAnnouncementHandler = SingleLiveEvent<Any?>()
    val postCommentHandler = SingleLiveEvent<Any?>()
    val replyHandler = SingleLiveEvent<Any?>()
    val deleteAnnouncementHandler = SingleLiveEvent<Any?>()
    val reactionHandler = SingleLiveEvent<Any?>()
    /**
     * Unlike the others, this is a plain MutableLiveData with non-null values, and fetchSummary
     * posts to it.
     */
    val summaryHandler = MutableLiveData<Any>()
    val submitAnswerHandler = SingleLiveEvent<Any?>()
    val categoriesHandler = SingleLiveEvent<Any?>()
    val createAnnouncementHandler = SingleLiveEvent<Any?>()
}
