/*
 * Starts the MaxxScore summary request. It first resets tripDetailsResult to an empty marker, then
 * sends the call asynchronously with the JWT token. requestType is not read.
 */
package com.torvirel.cv.leaderboard.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver
import retrofit2.Call

fun fetchMaxxScore(requestType: Int) {
    // enqueue returns at once, and MultiTypeResponseCallback(21) receives the outcome later.
    ErrorMessageResolver.tripDetailsResult.postValue(EmptyRestResult())
    (ServiceFactory.getInstance().apiService.getMaxxScoreSummary(MahindraApplication.getInstance().jwtToken) as Call<Any>)
        .enqueue(MultiTypeResponseCallback(21))
}
