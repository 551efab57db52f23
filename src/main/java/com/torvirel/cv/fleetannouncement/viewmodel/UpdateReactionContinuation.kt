/*
 * Sends a reaction update. UpdateReactionContinuation holds an Int body, and updateReaction resets
 * reactionHandler before it enqueues the call with the current token.
 */
package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import kotlin.coroutines.Continuation

suspend fun updateReaction(body: Int) {
        // AnnouncementViewModel exposes reactionHandler as disLikeResult, so observers of that
        // property also see this reset.
        ErrorMessages.reactionHandler.postValue(EmptyRestResult())
        // The Int body goes to the service unchanged, and the callback value is 12.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.updateReaction(token, body) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                12
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs updateReaction with the given argument. The
 * completion argument is unused.
 */
class UpdateReactionContinuation(private val body: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; updateReaction runs in the coroutine that launch started.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateReaction(body)
}
