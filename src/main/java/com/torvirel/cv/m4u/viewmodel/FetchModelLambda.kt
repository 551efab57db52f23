/*
 * Looks up the description of a model for ServiceBookingViewModel. It posts a marker on
 * loginResult, builds a ModelDescBuilder query from the single model string, adds the auth token,
 * and dispatches it.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.ModelDescBuilder
import kotlinx.coroutines.CoroutineScope

class FetchModelLambda(
    private val viewModel: ServiceBookingViewModel,
    private val model: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // The marker goes on loginResult, so whatever observes loginResult sees this lookup start.
        repository.loginResult.postValue(NoArgTaggedValue())
        val query = ModelDescBuilder(model).build()
        query.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
        val requestDispatcher = RequestDispatcher()
        requestDispatcher.makeRequest(query, ApiResultHandler(repository, 4))
    }
}
