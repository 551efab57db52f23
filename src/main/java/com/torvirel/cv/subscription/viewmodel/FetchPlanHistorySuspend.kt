/*
 * Resets o_2 with an EmptyRestResult, then queues the plan history request using the app's JWT,
 * with SubscriptionOptionsCallback receiving the state and 1. Nothing suspends, because enqueue
 * returns at once, and a null state skips everything.
 */
package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.subscription.rest.SubscriptionOptionsCallback
import retrofit2.Call

//Fetch Plan History
suspend fun SubscriptionViewModel.fetchPlanHistorySuspend() {
    state?.let {
        (it.o_2 as MutableLiveData<Any?>).postValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService!!
            .fetchPlanHistory(MahindraApplication.getInstance().jwtToken)!! as Call<Any>)
            .enqueue(SubscriptionOptionsCallback(it, 1))
    }
}
