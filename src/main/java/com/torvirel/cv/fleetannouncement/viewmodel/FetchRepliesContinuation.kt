package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import retrofit2.Call

/**
 * The handler gets an EmptyRestResult before queuing. No other request here uses number 15.
 */
suspend fun fetchReplies(commentId: Int) {
        ErrorMessages.replyHandler.postValue(EmptyRestResult())
        val token = MahindraApplication.getInstance().getJwtToken()
        // Returns once queued. The replies arrive through the callback.
        (ServiceFactory.getInstance().apiService.getReplies(token, commentId) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                15
            )
        )
    }
