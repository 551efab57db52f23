/*
 * Holds the ApiLiveDataHolder that the request extensions write to, and looks up vehicle info into
 * a LiveData created per call.
 */
package com.torvirel.cv.m4u.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.rest.ResultCallback
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.VehicleLookupRequestBuilder

class M4uViewModel(val repository: ApiLiveDataHolder) : ViewModel() {

    val liveData = MutableLiveData<Any>()

    /**
     * Returns a new holder on each call, primed with a NoArgTaggedValue. ResultCallback kind 3
     * falls into the service-status branch, so a success posts
     * TaggedIntValue(MFUServiceStatusResponse, 2) and other data types make the callback throw.
     */
    fun fetchVehicleInfo(
        mobileNumber: String,
        chassisNumber: String,
    ): MutableLiveData<Any> {

        val result = MutableLiveData<Any>()

        result.postValue(NoArgTaggedValue())
        val request = VehicleLookupRequestBuilder(mobileNumber, chassisNumber).build()
        request.userId = MahindraApplication.getInstance().userId
        request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
        val dispatcher = RequestDispatcher()
        dispatcher.makeRequest(
            request,
            ResultCallback(result, 3)
        )
        return result
    }
}
