/*
 * Resets trackingResult, builds a ModelGroupRequestBuilder request from mobile number, model and
 * chassis, adds the stored auth token and dispatches it. Results are handled by ApiResultHandler
 * over the CancellationViewModel repository. Unlike the function-typed sibling classes, invoke
 * here is neither suspending nor an operator, so callers must write invoke() by name.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.ModelGroupRequestBuilder
import com.fenlanix.apisdk.request.mahindraforyou.MFURSASchemesRequest

class ModelChassisCoroutine(
    val viewModel: CancellationViewModel,
    val mobileNumber: String,
    val model: String,
    val chassis: String,
) {
    fun invoke() {
            viewModel.repository.trackingResult.value = NoArgTaggedValue()
            val requestBuilder = ModelGroupRequestBuilder(mobileNumber, model, chassis)
        val mfursaSchemesRequest = requestBuilder.build()
        // The token is read again on every call, so a token saved after construction is still
        // picked up.
        val authTokenValue= EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

            mfursaSchemesRequest.authToken = authTokenValue
            with(RequestDispatcher()) {
                makeRequest<MFURSASchemesRequest>(
                    mfursaSchemesRequest,
                    ApiResultHandler(viewModel.repository, 11),
                )
            }
    }
}
