/*
 * Starts the request for one announcement's details. FetchAnnouncementDetailContinuation holds the
 * id and, when launched, calls fetchAnnouncementDetail, which resets announcementDetailHandler and
 * enqueues the call.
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

suspend fun fetchAnnouncementDetail(announcementId: Int) {
        // The reset comes before the request, so once the post is dispatched, observers of
        // announcementDetailHandler no longer hold the detail of an earlier id.
        ErrorMessages.announcementDetailHandler.postValue(EmptyRestResult())
        // The cast expects getAnnouncementDetail to return a Retrofit Call; the callback gets the
        // value 11.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.getAnnouncementDetail(token, announcementId) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                11
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs fetchAnnouncementDetail with the given argument. The
 * completion argument is unused.
 */
class FetchAnnouncementDetailContinuation(private val announcementId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchAnnouncementDetail(announcementId)
}
