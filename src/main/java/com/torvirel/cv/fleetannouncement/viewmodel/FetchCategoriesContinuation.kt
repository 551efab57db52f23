/*
 * Starts the request for the audience categories. AnnouncementViewModel.fetchAudience launches
 * FetchCategoriesContinuation, and fetchCategories resets categoriesHandler, which the view model
 * exposes as getAudience, before enqueueing the call.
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

suspend fun fetchCategories() {
        ErrorMessages.categoriesHandler.postValue(EmptyRestResult())
        // The callback value is 9. Since enqueue is asynchronous, fetchAudience's coroutine
        // finishes right after this line, and cancelling it does not stop the call.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.getCategories(token) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                9
            )
        )
    }

/** The coroutine block that callers hand to launch: runs fetchCategories. The completion argument is unused. */
class FetchCategoriesContinuation(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchCategories()
}
