/*
 * Posts an EmptyRestResult to c_2, then queues the invoices request with the app's JWT and hands
 * the state and 2 to VehicleSubscriptionCallback. The function returns once the call is queued,
 * and a null state does nothing.
 */
package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.subscription.rest.VehicleSubscriptionCallback
import retrofit2.Call

//Fetch invoices
suspend fun SubscriptionViewModel.fetchInvoicesSuspend() {
    state?.let {
        (it.c_2 as MutableLiveData<Any?>).postValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService!!.fetchInvoices(MahindraApplication.getInstance().jwtToken)!! as Call<Any>)
            .enqueue(VehicleSubscriptionCallback(it, 2))
    }
}
