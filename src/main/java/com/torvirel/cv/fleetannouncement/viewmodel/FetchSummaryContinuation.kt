/*
 * Starts the request for one announcement's summary. FetchSummaryContinuation holds the id, and
 * fetchSummary resets summaryHandler and enqueues the call with the current token.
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

suspend fun fetchSummary(announcementId: Int) {
        // summaryHandler is a MutableLiveData, so this EmptyRestResult stays as its value until
        // another value replaces it, and observers that subscribe later also receive it.
        ErrorMessages.summaryHandler.postValue(EmptyRestResult())
        // The callback value is 16, and the function returns before the response arrives.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.getSummary(token, announcementId) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                16
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs fetchSummary with the given argument. The
 * completion argument is unused.
 */
class FetchSummaryContinuation(private val announcementId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchSummary(announcementId)
}
