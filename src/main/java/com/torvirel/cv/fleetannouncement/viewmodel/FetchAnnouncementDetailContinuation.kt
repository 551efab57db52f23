package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import retrofit2.Call

/**
 * The handler receives an EmptyRestResult before queuing. No other request here uses callback
 * number 11.
 */
suspend fun fetchAnnouncementDetail(announcementId: Int) {
        ErrorMessages.announcementDetailHandler.postValue(EmptyRestResult())
        val token = MahindraApplication.getInstance().getJwtToken()
        // Returns as soon as the request is queued, without waiting for the detail.
        (ServiceFactory.getInstance().apiService.getAnnouncementDetail(token, announcementId) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                11
            )
        )
    }
