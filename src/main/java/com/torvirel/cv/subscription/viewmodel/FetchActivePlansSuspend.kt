/*
 * Clears LiveData n by posting an EmptyRestResult, then queues an asynchronous Retrofit request
 * for active plans using the app's JWT. SubscriptionOptionsCallback receives the response along
 * with the state and 0. A null state does nothing.
 */
package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.subscription.rest.SubscriptionOptionsCallback
import retrofit2.Call

//Fetch Active Plans
suspend fun SubscriptionViewModel.fetchActivePlansSuspend() {
    state?.let {
        (it.n as MutableLiveData<Any?>).postValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService!!.fetchActivePlans(MahindraApplication.getInstance().jwtToken)!! as Call<Any>)
            .enqueue(SubscriptionOptionsCallback(it, 0))
    }
}
