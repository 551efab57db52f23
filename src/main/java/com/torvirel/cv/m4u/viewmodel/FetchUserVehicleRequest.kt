/*
 * Posts a NoArgTaggedValue on apiClient.feedbackResult, then dispatches an ownership request
 * carrying the user id and auth token, with an ApiResultHandler on apiClient and code 16.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.OwnershipRequestBuilder

suspend fun VehicleDetailsViewModel.fetchUserVehicle(mobileNumber: String, chassisNumber: String){
    // The existing feedbackResult holder is reused, not replaced, so observers already attached
    // keep receiving values.
    apiClient.feedbackResult.postValue(NoArgTaggedValue())
    val request = OwnershipRequestBuilder(mobileNumber, true, chassisNumber).build()
    request.userId = MahindraApplication.getInstance().userId
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    val dispatcher = RequestDispatcher()
    dispatcher.makeRequest(
        request,
        ApiResultHandler(apiClient, 16)
    )
}
