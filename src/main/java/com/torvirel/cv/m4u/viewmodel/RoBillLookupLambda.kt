/*
 * Fetches details for one or more RO bills for TrackingViewModel. getWyhBillDetailsById drops null
 * entries before building RoBillLookupLambda, so ["R1", null, "R2"] becomes ["R1", "R2"]. A list
 * that is empty or all null still launches a request with an empty list. invoke posts a marker on
 * historyResult, then adds the user id and auth token to the query and dispatches it.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.RoBillBuilder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * roBillNo is non-null by type, so the builder never receives null bill numbers.
 */
class RoBillLookupLambda(
    private val viewModel: TrackingViewModel,
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val roBillNo: List<String>,
    private val parentCode: String,
    private val locationCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        repository.historyResult.postValue(NoArgTaggedValue())
        val query = RoBillBuilder(mobileNumber, chassisNumber, roBillNo, parentCode, locationCode).build()
        // Like the status request, and unlike the other requests here, this query carries the
        // signed-in user id.
        query.userId = MahindraApplication.getInstance().userId
        query.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
        val requestDispatcher = RequestDispatcher()
        requestDispatcher.makeRequest(query, ApiResultHandler(repository, 5))
    }
}

/**
 * Starts the RO bill lookup in this view model's scope; the result arrives on historyResult.
 */
fun TrackingViewModel.getWyhBillDetailsById(
    mobileNumber: String,
    chassisNumber: String,
    roBillNo: List<String?>,
    parentCode: String,
    locationCode: String
) = viewModelScope.launch(
    block = RoBillLookupLambda(this, mobileNumber, chassisNumber, roBillNo.filterNotNull(), parentCode, locationCode)
)
