/*
 * Fetches RO details for M4uViewModel and reports through approveServiceEstimateLD. invoke
 * replaces that LiveData, posts a NoArgTaggedValue marker on it, and builds the query from the
 * five fields. It then attaches the stored auth token and sends the query with an ApiResultHandler
 * over the same repository.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.RoDetailsBuilder
import kotlinx.coroutines.CoroutineScope

class RoNumberRequestLambda(
    private val viewModel: M4uViewModel,
    private val roNumber: String,
    private val locationCode: String,
    private val parentGroup: String,
    private val chassisNumber: String,
    private val emailId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // A new object replaces approveServiceEstimateLD before the marker is set, so anything still holding
        // the previous object never receives this marker.
        repository.approveServiceEstimateLD = androidx.lifecycle.MutableLiveData<Any?>()
        repository.approveServiceEstimateLD.postValue(NoArgTaggedValue())
        // The builder takes the values in the same order as the constructor, with the RO number
        // first and the email id last.
        val query = RoDetailsBuilder(roNumber, locationCode, parentGroup, chassisNumber, emailId).build()
        query.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
        val requestDispatcher = RequestDispatcher()
        // The handler is given the repository object that now holds the newly created
        // approveServiceEstimateLD.
        requestDispatcher.makeRequest(query, ApiResultHandler(repository, 0))
    }
}
