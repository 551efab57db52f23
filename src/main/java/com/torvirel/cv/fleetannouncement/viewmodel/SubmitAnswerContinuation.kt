package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.models.AnswerAnnouncement
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import retrofit2.Call

/**
 * The handler gets an EmptyRestResult before queuing. No other request here uses callback number
 * 8.
 */
suspend fun submitAnswer(answer: AnswerAnnouncement) {
        ErrorMessages.submitAnswerHandler.postValue(EmptyRestResult())
        // The token is read on every call, so a replaced token is picked up here.
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.submitAnswer(token, answer) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                8
            )
        )
    }
