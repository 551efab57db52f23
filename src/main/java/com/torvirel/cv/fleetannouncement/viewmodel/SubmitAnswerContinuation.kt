/*
 * Submits an answer to an announcement. SubmitAnswerContinuation holds the AnswerAnnouncement, and
 * submitAnswer resets submitAnswerHandler before it enqueues the call with the current token.
 */
package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.models.AnswerAnnouncement
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import kotlin.coroutines.Continuation

suspend fun submitAnswer(answer: AnswerAnnouncement) {
        // The reset comes first, so observers of submitAnswerHandler do not keep the result of an
        // earlier submit once the post is dispatched.
        ErrorMessages.submitAnswerHandler.postValue(EmptyRestResult())
        // The callback value is 8. The suspend function returns as soon as the call is queued, not
        // when it completes.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.submitAnswer(token, answer) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                8
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs submitAnswer with the given argument. The
 * completion argument is unused.
 */
class SubmitAnswerContinuation(private val answer: AnswerAnnouncement, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitAnswer(answer)
}
