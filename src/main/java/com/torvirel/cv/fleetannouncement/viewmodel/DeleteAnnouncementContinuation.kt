package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import retrofit2.Call

/**
 * Hands an EmptyRestResult to the handler before queuing the delete. No other request here uses
 * callback number 13.
 */
suspend fun deleteAnnouncement(announcementId: Int) {
        ErrorMessages.deleteAnnouncementHandler.postValue(EmptyRestResult())
        val token = MahindraApplication.getInstance().getJwtToken()
        // Not awaited. The outcome comes through the callback.
        (ServiceFactory.getInstance().apiService.deleteAnnouncement(token, announcementId) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                13
            )
        )
    }
