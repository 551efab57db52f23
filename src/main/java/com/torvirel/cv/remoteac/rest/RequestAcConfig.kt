/*
 * Starts the AC config fetch. It marks stateHolder.k with an EmptyRestResult, then enqueues
 * getAcConfig with the JWT token and passes the reply to RequestCallbackHandler with
 * requestCallbackType 10.
 */
package com.torvirel.cv.remoteac.rest

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.requests.RequestCallbackHandler
import com.torvirel.cv.common.rest.EmptyRestResult

fun requestAcConfig(viewModel: RemoteAcViewModel){
    // Nothing is reset or sent when stateHolder is null.
    viewModel.stateHolder?.let {
        (it.k as MutableLiveData<Any?>).setValue(EmptyRestResult())
        ServiceFactory.getInstance().apiService.getAcConfig(MahindraApplication.getInstance().getJwtToken())
                .enqueue(RequestCallbackHandler(stateHolder = it,requestCallbackType = 10))
    }
}
