/*
 * Starts the request for the announcement list, which takes no argument beyond the token.
 * FetchAnnouncementsContinuation launches fetchAnnouncements, which resets
 * listAnnouncementsHandler and enqueues the call.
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

suspend fun fetchAnnouncements() {
        // If several resets are posted before the main thread runs, LiveData delivers only the
        // last, so rapid refreshes may show a single EmptyRestResult.
        ErrorMessages.listAnnouncementsHandler.postValue(EmptyRestResult())
        // The callback value is 14, and the function returns without waiting for the list.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.getAnnouncements(token) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                14
            )
        )
    }

/** The coroutine block that callers hand to launch: runs fetchAnnouncements. The completion argument is unused. */
class FetchAnnouncementsContinuation(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchAnnouncements()
}
