package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import retrofit2.Call

/**
 * The handler receives an EmptyRestResult before queuing. No other request here uses callback
 * number 14.
 */
suspend fun fetchAnnouncements() {
        ErrorMessages.listAnnouncementsHandler.postValue(EmptyRestResult())
        val token = MahindraApplication.getInstance().getJwtToken()
        // Returns once queued. The list arrives later through the callback.
        (ServiceFactory.getInstance().apiService.getAnnouncements(token) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                14
            )
        )
    }
