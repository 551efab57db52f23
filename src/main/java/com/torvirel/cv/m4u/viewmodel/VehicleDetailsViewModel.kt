/*
 * Holds vehicle operations that run in viewModelScope, so launched work is cancelled when the
 * ViewModel is cleared. One operation loads vehicle information by calling fetchUserVehicle. The
 * other saves kilometre and contact details: it resets servicesResult on the ApiLiveDataHolder,
 * builds a KmUpdateRequestBuilder request, fills in the user ID and token, and dispatches it with
 * ApiResultHandler over that holder.
 */
package com.torvirel.cv.m4u.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.KmUpdateRequestBuilder
import com.fenlanix.apisdk.request.mahindraforyou.MfuShieldSchemesRequest
import kotlinx.coroutines.launch

class VehicleDetailsViewModel(val apiClient: ApiLiveDataHolder) : ViewModel()  {
    fun loadVehicleInfo(
        mobileNumber: String,
        chassisNumber: String,
    ) {
        // loadVehicleInfo returns at once; fetchUserVehicle runs inside the launched coroutine.
        viewModelScope.launch {
            fetchUserVehicle(
                mobileNumber,
                chassisNumber,
            )
        }
    }

    fun saveVehicleDetails(
        mobileNumber: String,
        chassisNumber: String,
        selectedKms: String,
        modelGroup: String,
        emailId: String,
    ) {
        viewModelScope.launch {
            // The reset runs first inside the coroutine, so observers of servicesResult see a
            // fresh NoArgTaggedValue before the request is sent.
            apiClient.servicesResult.value = NoArgTaggedValue()
            val mfuShieldSchemesRequest =
                KmUpdateRequestBuilder(
                    mobileNumber,
                    chassisNumber, // Pass the chassisNumber
                    selectedKms, // Pass the selectedKms
                    modelGroup, // Pass the modelGroup
                    emailId, // Pass the emailId
                ).build()

            // Set userId and authToken after building the request
            mfuShieldSchemesRequest.userId = MahindraApplication.getInstance().userId
            val ep = EncryptedPreferences.getInstance()
            // As in the coroutine classes, the token is read from EncryptedPreferences under the
            // same key on every save.
            mfuShieldSchemesRequest.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")

            val requestDispatcher = RequestDispatcher()
            // The constant 7 is passed with the holder, so the result lands on apiClient rather
            // than on a separate repository.
            requestDispatcher.makeRequest<MfuShieldSchemesRequest>(
                mfuShieldSchemesRequest,
                ApiResultHandler(apiClient, 7),
            )
        }
    }
}
