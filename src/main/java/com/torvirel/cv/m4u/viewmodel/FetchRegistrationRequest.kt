/*
 * Starts an RO status request. It swaps in a new viewRORequestLD and marks it with a
 * NoArgTaggedValue, then builds the request from the five identifiers, adds the stored auth token
 * and dispatches it with an ApiResultHandler on repository and code 20.
 */
package com.torvirel.cv.m4u.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.RoStatusRequestBuilder

suspend fun M4uViewModel.fetchRegistration(mobileNumber: String, chassisNumber: String, parentGroup: String, registrationNumber: String, roNumber: String){
    // viewRORequestLD is recreated per call; observers must attach to this new instance to see
    // the result.
    repository.viewRORequestLD = MutableLiveData<Any?>()
    // Posted before dispatch, so the fresh holder carries the marker until something posts over
    // it.
    repository.viewRORequestLD.postValue(NoArgTaggedValue())
    val request =
        RoStatusRequestBuilder(mobileNumber, chassisNumber, parentGroup, registrationNumber, roNumber).build()
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    val dispatcher = RequestDispatcher()
    dispatcher.makeRequest(
        request,
        ApiResultHandler(repository, 20)
    )
}
