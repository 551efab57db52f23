/*
 * Posts an EmptyRestResult to l, then queues a request that sends personalDetailsModel with the
 * app's JWT, with VehicleSubscriptionCallback receiving the state and 3. The reset is posted
 * before the request is queued, and a null state skips both steps.
 */
package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.subscription.models.PersonalDetailsModel
import com.torvirel.cv.subscription.rest.VehicleSubscriptionCallback
import retrofit2.Call

//Personal Details
suspend fun SubscriptionViewModel.submitPersonalDetailsSuspend(personalDetailsModel: PersonalDetailsModel) {
    state?.let {
        (it.l as MutableLiveData<Any?>).postValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService!!.submitPersonalDetails(
            MahindraApplication.getInstance().jwtToken, personalDetailsModel
        )!! as Call<Any>)
            .enqueue(VehicleSubscriptionCallback(it, 3))
    }
}
