/*
 * Starts the request that creates an announcement. CreateAnnouncementContinuation is the block
 * handed to launch, and createAnnouncement resets the shared createAnnouncementHandler before it
 * enqueues the Retrofit call.
 */
package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.requests.AnnouncementRequest
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import kotlin.coroutines.Continuation

suspend fun createAnnouncement(request: AnnouncementRequest) {
        // Posting EmptyRestResult first replaces the previous create result in
        // createAnnouncementHandler, which the view model exposes as createAnnouncement. The value
        // is posted, so it lands on the main thread later.
        ErrorMessages.createAnnouncementHandler.postValue(EmptyRestResult())
        // There is no suspension point: the function returns once the call is enqueued, before any
        // response. The value 7 handed to MultiTypeResponseCallback differs from those the other
        // request functions pass.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.createAnnouncement(token, request) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                7
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs createAnnouncement with the given argument. The
 * completion argument is unused.
 */
class CreateAnnouncementContinuation(private val request: AnnouncementRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createAnnouncement(request)
}
