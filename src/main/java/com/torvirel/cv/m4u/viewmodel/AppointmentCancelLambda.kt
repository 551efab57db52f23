/*
 * Cancels a service appointment for M4uViewModel through the shared repository.
 * AppointmentCancelLambda is a suspend function object, so it can be passed as the block of a
 * coroutine launch. Its invoke swaps in a fresh cancelAppointmentLD and posts a NoArgTaggedValue
 * marker on it. It then builds the cancel query, attaches the stored auth token, and sends the
 * query through a new RequestDispatcher. An ApiResultHandler built over the same repository
 * receives the response.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.AppointmentCancelBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * The fields hold the request values until invoke runs, and nothing here checks them for blank
 * input.
 */
class AppointmentCancelLambda(
    private val viewModel: M4uViewModel,
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val appointmentID: String,
    private val dmsBookingId: String,
    private val comments: String,
    private val reason: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // Replaced before the marker is set, so anything still holding the previous cancelAppointmentLD
        // never receives this marker.
        repository.cancelAppointmentLD = androidx.lifecycle.MutableLiveData<Any?>()
        // postValue may be called from any thread, and active observers get the marker later on
        // the main thread.
        repository.cancelAppointmentLD.postValue(NoArgTaggedValue())
        // The builder takes the reason before the comments.
        val query = AppointmentCancelBuilder(mobileNumber, chassisNumber, appointmentID, dmsBookingId, reason, comments).build()
        // The token is read from encrypted preferences on each invocation, so a token saved after
        // this object was built is still used.
        query.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
        val requestDispatcher = RequestDispatcher()
        requestDispatcher.makeRequest(query, ApiResultHandler(repository, 2))
    }
}
