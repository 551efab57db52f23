/*
 * Sends an SOS request: marks repository.invoiceResult with a NoArgTaggedValue, then dispatches
 * the six caller values with the stored auth token and ApiResultHandler code 17.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.SosRequestBuilder

suspend fun ApiViewModel.submitSos(
    mobileNumber: String,
    sosSource: String,
    chassisNumber: String,
    latitude: String,
    longitude: String,
    name: String
){
    repository.invoiceResult.postValue(NoArgTaggedValue())
    // latitude and longitude travel as the caller's strings; nothing here parses or checks their
    // format.
    val request =
        SosRequestBuilder(mobileNumber, sosSource, chassisNumber, latitude, longitude, name).build()
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    val dispatcher = RequestDispatcher()
    dispatcher.makeRequest(
        request,
        ApiResultHandler(repository, 17)
    )
}
