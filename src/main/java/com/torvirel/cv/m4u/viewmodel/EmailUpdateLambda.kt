/*
 * Sends an RO bill request that carries an email id, on behalf of TrackingViewModel. invoke posts
 * a NoArgTaggedValue marker on uploadResult first. It then builds the query from all six fields,
 * attaches the stored auth token, and dispatches it with an ApiResultHandler over the same
 * repository.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.RoBillRequestBuilder
import kotlinx.coroutines.CoroutineScope

class EmailUpdateLambda(
    private val viewModel: TrackingViewModel,
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val roBillNumber: String,
    private val parentCode: String,
    private val locationCode: String,
    private val emailId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // uploadResult, not statusResult or historyResult, receives the marker, so only its
        // observers see this request start.
        repository.uploadResult.postValue(NoArgTaggedValue())
        val query = RoBillRequestBuilder(mobileNumber, chassisNumber, roBillNumber, parentCode, locationCode, emailId).build()
        query.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
        val requestDispatcher = RequestDispatcher()
        // A new RequestDispatcher is made per invocation, so nothing is shared between requests.
        requestDispatcher.makeRequest(query, ApiResultHandler(repository, 18))
    }
}
