/*
 * Sends the selected kilometre value with the mobile and chassis numbers, using a
 * KmSelectionBuilder request that carries the stored auth token. The result goes to
 * ApiResultHandler over the InvoiceViewModel repository. Being a suspend (CoroutineScope) -> Unit,
 * an instance fits a launch block directly.
 */
package com.torvirel.cv.m4u.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.KmSelectionBuilder
import com.fenlanix.apisdk.request.mahindraforyou.MFUCostCalculatorRequest

class SelectedKmsCoroutine(
    private val viewModel: InvoiceViewModel,
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val selectedKms: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Here errorResult is the field that gets reset, not a download or booking field.
        viewModel.repository.errorResult.value = NoArgTaggedValue()
        val requestBuilder = KmSelectionBuilder(mobileNumber, chassisNumber, selectedKms)
        val request = requestBuilder.build()
        val authTokenValue = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

        request.authToken = authTokenValue
        RequestDispatcher().makeRequest<MFUCostCalculatorRequest>(
            request,
            ApiResultHandler(viewModel.repository, 3),
        )
    }
}
