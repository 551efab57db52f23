/*
 * Resets k with an EmptyRestResult and queues the vehicle status request for the given VIN with
 * the app's JWT. The response goes to VehicleSubscriptionCallback with the state and 1. It returns
 * without waiting, and a null state does nothing.
 */
package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.subscription.rest.VehicleSubscriptionCallback
import retrofit2.Call

//Fetch Vehicle Status by Vin
suspend fun SubscriptionViewModel.fetchVehicleStatusByVinSuspend(vin: String) {
    state?.let {
        (it.k as MutableLiveData<Any?>).postValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService!!.fetchVehicleStatusByVin(
            MahindraApplication.getInstance().jwtToken, vin
        )!! as Call<Any>)
            .enqueue(VehicleSubscriptionCallback(it, 1))
    }
}
