/*
 * Clears bookingResult, builds a DateChassisBuilder request from the five constructor strings,
 * attaches the auth token stored in EncryptedPreferences, and dispatches the request.
 * ApiResultHandler receives the ServiceBookingViewModel repository together with the constant 9.
 * Because the class is a suspend (CoroutineScope) -> Unit, an instance can be handed directly to
 * launch.
 */
package com.torvirel.cv.m4u.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.DateChassisBuilder
import com.fenlanix.apisdk.request.mahindraforyou.DealerHolidayRequest

/**
 * Requests dealer holiday data for one date at a dealer location. Results go to the ServiceBookingViewModel
 * repository.
 */
class DealerSlotCoroutine(
    private val viewModel: ServiceBookingViewModel,
    private val mobileNumber: String,
    private val parentCode: String,
    private val locationCode: String,
    private val date: String,
    private val chassis: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.bookingResult.value = NoArgTaggedValue()
        // All five arguments are Strings passed by position, so this order must match
        // DateChassisBuilder's parameters. Swapping two of them would still compile but send the
        // wrong values.
        val requestBuilder =
            DateChassisBuilder(
                mobileNumber,
                parentCode,
                locationCode,
                date,
                chassis,
            )
            val request = requestBuilder.build()
                val authTokenValue = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

            request.authToken = authTokenValue
            RequestDispatcher().makeRequest<DealerHolidayRequest?>(
                request,
                ApiResultHandler(viewModel.repository, 9),
            )

    }
}
