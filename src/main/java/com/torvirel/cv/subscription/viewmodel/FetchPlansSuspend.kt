package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.subscription.rest.VehicleSubscriptionCallback
import retrofit2.Call

//Fetch Plans associated to vehicle
suspend fun SubscriptionViewModel.fetchPlansSuspend() {
    // If state is null, this returns quietly as the other fetches
    // do.
    state?.let {
        (it.m as MutableLiveData<Any?>).postValue(EmptyRestResult())
        // The call is only queued, so this returns before any result arrives in
        // VehicleSubscriptionCallback.
        (ServiceFactory.getInstance().apiService!!.fetchPlans(MahindraApplication.getInstance().jwtToken)!! as Call<Any>)
            .enqueue(VehicleSubscriptionCallback(it, 0))
    }
}
