/*
 * Starts the trip details request. It first resets driverRankingResult to an empty marker, then
 * sends the call asynchronously with the stored JWT token.
 */
package com.torvirel.cv.leaderboard.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver
import retrofit2.Call

fun fetchTripDetails() {
    // Because posting happens before enqueue, the marker is queued before any response can arrive.
    ErrorMessageResolver.driverRankingResult.postValue(EmptyRestResult())
    (ServiceFactory.getInstance().apiService.getTripDetails(MahindraApplication.getInstance().jwtToken) as Call<Any>)
        .enqueue(MultiTypeResponseCallback(19))
}
