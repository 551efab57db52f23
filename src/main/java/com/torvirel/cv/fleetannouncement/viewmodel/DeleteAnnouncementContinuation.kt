/*
 * Starts the request that deletes one announcement by id. DeleteAnnouncementContinuation carries
 * the id into the coroutine, and deleteAnnouncement resets its handler and enqueues the call with
 * the current token.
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

suspend fun deleteAnnouncement(announcementId: Int) {
        // The reset goes to deleteAnnouncementHandler, which AnnouncementViewModel exposes as
        // commentResult, so observers of commentResult also receive this EmptyRestResult.
        ErrorMessages.deleteAnnouncementHandler.postValue(EmptyRestResult())
        // The callback value is 13. Because enqueue returns at once, the coroutine ends before the
        // server answers.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.deleteAnnouncement(token, announcementId) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                13
            )
        )
    }

/**
 * The coroutine block that callers hand to launch: runs deleteAnnouncement with the given argument. The
 * completion argument is unused.
 */
class DeleteAnnouncementContinuation(private val announcementId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteAnnouncement(announcementId)
}
