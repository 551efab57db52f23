/*
 * Sends a request built from a mobile number and chassis number, and routes its outcome to the
 * InvoiceViewModel repository through ApiResultHandler. An instance has the type suspend
 * (CoroutineScope) -> Unit, which matches the block of launch, so it can be passed straight to a
 * coroutine builder. The scope argument is never used.
 */
package com.torvirel.cv.m4u.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.MobileChassisBuilder
import com.fenlanix.apisdk.request.mahindraforyou.KmMasterListRequest

class ChassisLookupCoroutine(
    private val viewModel: InvoiceViewModel,
    private val mobileNumber: String,
    private val chassisNumber: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // downloadResult is replaced with a fresh NoArgTaggedValue before the request is built, so
        // it never still holds the previous call's value.
        viewModel.repository.downloadResult.value = NoArgTaggedValue()
        val requestBuilder = MobileChassisBuilder(mobileNumber, chassisNumber)
            val request = requestBuilder.build()
        val authTokenValue = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

            request.authToken = authTokenValue
            RequestDispatcher().makeRequest<KmMasterListRequest?>(
                request,
                ApiResultHandler(viewModel.repository, 19),
            )

    }
}
