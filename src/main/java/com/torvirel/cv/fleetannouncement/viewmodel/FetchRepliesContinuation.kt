/*
 * Starts the request for the replies to one comment. FetchRepliesContinuation holds the comment
 * id, and fetchReplies resets replyHandler before it enqueues the call with the current token.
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

suspend fun fetchReplies(commentId: Int) {
        // replyHandler is shared across the process, so loading the replies of one comment clears
        // the result seen by anyone observing replies to another comment.
        ErrorMessages.replyHandler.postValue(EmptyRestResult())
        // The callback value is 15.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.getReplies(token, commentId) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                15
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs fetchReplies with the given argument. The
 * completion argument is unused.
 */
class FetchRepliesContinuation(private val commentId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in the coroutine that launch started.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetchReplies(commentId)
}
