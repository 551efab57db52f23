/*
 * Flattens the model into plain values, passes them to ScheduleBookingBuilder, then fills in the
 * user ID and auth token on the built request before dispatching it. ApiResultHandler receives the
 * ServiceBookingViewModel repository and the constant 1. The first step replaces cancelResult with
 * a new NoArgTaggedValue. invoke is an ordinary method, called by name.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.models.ServiceBookingModel
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.ScheduleBookingBuilder
import com.fenlanix.apisdk.request.mahindraforyou.BookServiceRequest

/**
 * Turns a ServiceBookingModel into a booking request. The outcome goes to the ServiceBookingViewModel
 * repository.
 */
class ServiceBookingCoroutine(
    private val viewModel: ServiceBookingViewModel,
    private val serviceBookingModel: ServiceBookingModel,
) {
    fun invoke() {
        viewModel.repository.cancelResult.value = NoArgTaggedValue()

        // Missing fields become "" or, for serviceId, locationCode and parentGroup, "" when the
        // nested object is null.
        val mobileNumber = serviceBookingModel.mobileNumber
        val chassisNumber = serviceBookingModel.chassisNumber ?: ""
        // mobileNumber, modelDesc and bookingType are taken as they are, with no fallback, unlike
        // the fields around them.
        val modelDesc = serviceBookingModel.modelDesc
        val serviceId = serviceBookingModel.serviceType?.id ?: ""
        val bookingType = serviceBookingModel.bookingType
        val locationCode = serviceBookingModel.dealer?.locationCode ?: ""
        val parentGroup = serviceBookingModel.dealer?.parentGroup ?: ""
        val slot = serviceBookingModel.slot ?: ""
        val pickUpAddress = serviceBookingModel.pickUpAddress ?: ""
        val dropAddress = serviceBookingModel.dropAddress ?: ""
        // With no notes, the builder receives a one-element list holding an empty string, not an
        // empty list. So it always gets at least one customer remark.
        val customerRemarks = serviceBookingModel.notes ?: listOf("")

        // remarks and firstName are always sent as empty lists; nothing from the model ever fills
        // them.
        val remarks = emptyList<String>()
        val firstName = emptyList<String>()
        // The thirteen arguments are positional and mostly Strings, so their order must match the
        // builder's parameters exactly. For example, swapping slot and dropAddress would compile
        // but book the wrong values.
        val requestBuilder =
            ScheduleBookingBuilder(
                firstName,
                pickUpAddress,
                parentGroup,
                mobileNumber,
                chassisNumber,
                customerRemarks,
                remarks,
                slot,
                dropAddress,
                locationCode,
                modelDesc,
                bookingType,
                serviceId,
            )

            val bookServiceRequest = requestBuilder.build()
            // userId comes from the application instance, not the model, and is set on the built
            // request rather than passed through the builder.
            bookServiceRequest.userId = MahindraApplication.getInstance().userId
        val authTokenValue= EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

        bookServiceRequest.authToken = authTokenValue
            bookServiceRequest.toString()
            with(RequestDispatcher()) {
                makeRequest<BookServiceRequest>(
                    bookServiceRequest,
                    ApiResultHandler(viewModel.repository, 1),
                )
            }
    }
}
