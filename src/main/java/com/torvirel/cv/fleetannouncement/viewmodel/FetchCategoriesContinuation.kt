package com.torvirel.cv.fleetannouncement.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import retrofit2.Call

/**
 * Marks the handler with an EmptyRestResult first, then queues the request with callback number 9,
 * used only here.
 */
suspend fun fetchCategories() {
        ErrorMessages.categoriesHandler.postValue(EmptyRestResult())
        val token = MahindraApplication.getInstance().getJwtToken()
        (ServiceFactory.getInstance().apiService.getCategories(token) as Call<Any>).enqueue(
            MultiTypeResponseCallback(
                9
            )
        )
    }
