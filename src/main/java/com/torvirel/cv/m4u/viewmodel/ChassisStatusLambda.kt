/*
 * Requests a chassis's service status for TrackingViewModel. fetchWyhServiceHistoryList launches
 * ChassisStatusLambda in viewModelScope, which ties the coroutine to the view model's lifetime.
 * invoke first posts a NoArgTaggedValue marker on statusResult. It then builds the query with the
 * thisYear flag, adds the user id and auth token, and sends it with an ApiResultHandler over the
 * same repository.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.ThisYearRequestBuilder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChassisStatusLambda(
    private val viewModel: TrackingViewModel,
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val thisYear: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // The marker goes out before the request is even built.
        repository.statusResult.postValue(NoArgTaggedValue())
        val query = ThisYearRequestBuilder(mobileNumber, chassisNumber, thisYear).build()
        // Unlike the cancel, email and model requests, this query also carries the signed-in user
        // id taken from MahindraApplication.
        query.userId = MahindraApplication.getInstance().userId
        query.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
        val requestDispatcher = RequestDispatcher()
        requestDispatcher.makeRequest(query, ApiResultHandler(repository, 14))
    }
}

/**
 * Starts the service history request in this view model's scope; the result arrives on
 * statusResult.
 */
fun TrackingViewModel.fetchWyhServiceHistoryList(mobileNumber: String, chassisNumber: String, thisYear: Boolean) =
    viewModelScope.launch(block = ChassisStatusLambda(this, mobileNumber, chassisNumber, thisYear))
