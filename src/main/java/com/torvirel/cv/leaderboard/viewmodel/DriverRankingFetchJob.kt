/*
 * Starts the driver ranking request. It first resets ErrorMessageResolver.maxxScoreResult to an
 * empty marker, then sends the call asynchronously with the stored JWT token.
 */
package com.torvirel.cv.leaderboard.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver
import retrofit2.Call

fun fetchDriverRanking() {
    // postValue works from any thread. Observers see the value later on the main thread.
    ErrorMessageResolver.maxxScoreResult.postValue(EmptyRestResult())
    (ServiceFactory.getInstance().apiService.getDriverRanking(MahindraApplication.getInstance().jwtToken) as Call<Any>)
        .enqueue(MultiTypeResponseCallback(20))
}
