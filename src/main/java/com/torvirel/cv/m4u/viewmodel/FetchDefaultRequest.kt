package com.torvirel.cv.m4u.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.UserAuthBuilder

suspend fun M4uViewModel.fetchDefaultRequest(){
    // A fresh holder replaces getCancelReasonsLD on each call, so observers of the earlier one see
    // nothing from this request.
    repository.getCancelReasonsLD = MutableLiveData<Any?>()
    // Posted before dispatch, so it always reaches observers first.
    repository.getCancelReasonsLD.postValue(NoArgTaggedValue())
    val request = UserAuthBuilder().build()
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    val dispatcher = RequestDispatcher()
    dispatcher.makeRequest(
        request,
        ApiResultHandler(repository, 8)
    )
}
