/*
 * Starts a pre-invoice RO lookup for a mobile number and type. It swaps in a fresh
 * getServiceTrackListLD holding a NoArgTaggedValue, then dispatches the request with the stored
 * auth token and ApiResultHandler code 15.
 */
package com.torvirel.cv.m4u.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.PreInvoiceRoRequestBuilder

suspend fun M4uViewModel.sendMobile(mobileNumber: String, type: Int){
    // Each call swaps in a new getServiceTrackListLD, detaching earlier observers from this request's
    // outcome.
    repository.getServiceTrackListLD = MutableLiveData<Any?>()
    repository.getServiceTrackListLD.postValue(NoArgTaggedValue())
    // type is passed to the builder unchanged; no userId is set on this request, unlike
    // fetchUserVehicle.
    val request = PreInvoiceRoRequestBuilder(mobileNumber, type).build()
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    val dispatcher = RequestDispatcher()
    dispatcher.makeRequest(
        request,
        ApiResultHandler(repository, 15)
    )
}
