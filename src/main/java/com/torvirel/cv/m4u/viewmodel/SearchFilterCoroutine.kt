/*
 * Runs a paged dealer search for a vehicle. It resets detailsResult, builds a SearchRequestBuilder
 * request, attaches the stored auth token and dispatches it with ApiResultHandler over the
 * ServiceBookingViewModel repository. invoke is a plain, non-suspending method that callers must
 * call by name.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.SearchRequestBuilder
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceBookingDealerSearchRequest

class SearchFilterCoroutine(
    private val viewModel: ServiceBookingViewModel,
    private val mobileNumber: String,
    private val searchFilter: String,
    private val modelDesc: String,
    private val chassis: String,
    private val page: Int,
    private val pageSize: Int,
) {
    fun invoke() {
        viewModel.repository.detailsResult.value = NoArgTaggedValue()

        // The builder takes searchFilter, modelDesc, mobileNumber and chassis in a different order
        // from this class's constructor, so keep the mapping by name. page and pageSize are
        // forwarded without any bounds check.
        val requestBuilder =
            SearchRequestBuilder(
                searchFilter,
                modelDesc,
                mobileNumber,
                chassis,
                page,
                pageSize,
            )
            val request = requestBuilder.build()
        val authTokenValue = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

            request.authToken = authTokenValue
            RequestDispatcher().makeRequest<MFUServiceBookingDealerSearchRequest?>(
                request,
                ApiResultHandler(viewModel.repository, 12),
            )

    }
}
