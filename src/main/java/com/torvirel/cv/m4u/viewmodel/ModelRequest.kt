/*
 * Marks repository.paymentResult with a NoArgTaggedValue, then dispatches a model lookup with
 * ApiResultHandler code 6.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.ModelRequestBuilder

suspend fun ApiViewModel.fetchModel(model: String) {
    // Posted on the existing paymentResult, which is not replaced here, so observers already
    // attached see the marker.
    repository.paymentResult.postValue(NoArgTaggedValue())
    val request = ModelRequestBuilder(model).build()
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    val dispatcher = RequestDispatcher()
    dispatcher.makeRequest(
        request,
        ApiResultHandler(repository, 6)
    )
}
