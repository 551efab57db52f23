/*
 * Posts an EmptyRestResult to j_2, then queues a request for the vehicle with the given VIN,
 * authenticated by the app's JWT. SubscriptionOptionsCallback gets the state and 2. Without a
 * state nothing is posted or sent.
 */
package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.subscription.rest.SubscriptionOptionsCallback
import retrofit2.Call

//Fetch Vehicle by Vin
suspend fun SubscriptionViewModel.fetchVehicleByVinSuspend(vin: String) {
    state?.let {
        (it.j_2 as MutableLiveData<Any?>).postValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService!!.fetchVehicleByVin(
            MahindraApplication.getInstance().jwtToken, vin
        ) as Call<Any>)
            .enqueue(SubscriptionOptionsCallback(it, 2))
    }
}
