/*
 * Sends a new comment on an announcement. PostCommentContinuation carries the CommentAnnouncement
 * into the coroutine, and postComment resets postCommentHandler and enqueues the call with the
 * current token.
 */
package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.models.CommentAnnouncement
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import kotlin.coroutines.Continuation

suspend fun postComment(comment: CommentAnnouncement) {
        // AnnouncementViewModel exposes postCommentHandler as deleteCommentResult, so this reset
        // reaches the observers of that property.
        ErrorMessages.postCommentHandler.postValue(EmptyRestResult())
        // The comment object is passed to the service as given, and the callback value is 10.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.postComment(token, comment) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                10
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs postComment with the given argument. The
 * completion argument is unused.
 */
class PostCommentContinuation(private val comment: CommentAnnouncement, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = postComment(comment)
}
