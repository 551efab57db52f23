/*
 * Asks for dealers near a location for one vehicle. It resets listResult, builds a LocationBuilder
 * request, sets the stored auth token and dispatches it with ApiResultHandler over the
 * ServiceBookingViewModel repository and the constant 13. As a suspend (CoroutineScope) -> Unit,
 * an instance can be used directly as a launch block.
 */
package com.torvirel.cv.m4u.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.LocationBuilder
import com.fenlanix.apisdk.request.mahindraforyou.ListOfDealersRequest

class NearbyDealerCoroutine(
    private val viewModel: ServiceBookingViewModel,
    private val mobileNumber: String,
    private val latitude: String,
    private val longitude: String,
    private val modelDesc: String,
    private val chassis: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.listResult.value = NoArgTaggedValue()

            // latitude and longitude arrive as Strings and are passed on unchanged; nothing here
            // parses or range-checks them.
            val requestBuilder = LocationBuilder(mobileNumber, latitude, longitude, modelDesc, chassis)
            val listOfDealersRequest = requestBuilder.build()
            val authTokenValue= EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

            listOfDealersRequest.authToken = authTokenValue
            RequestDispatcher().makeRequest<ListOfDealersRequest>(
                listOfDealersRequest,
                ApiResultHandler(viewModel.repository, 13),
            )

    }
}
