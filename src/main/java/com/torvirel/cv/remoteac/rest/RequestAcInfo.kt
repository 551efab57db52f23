/*
 * Starts the AC info fetch. It resets stateHolder.l to EmptyRestResult before the call, and
 * RemoteAcCallback type 0 later posts the outcome there.
 */
package com.torvirel.cv.remoteac.rest

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import retrofit2.Call

fun requestAcInfo(viewModel: RemoteAcViewModel){
    // setValue is synchronous and must run on the main thread.
    viewModel.stateHolder?.let {
        (it.l as MutableLiveData<Any?>).setValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService.getAcInfo(MahindraApplication.getInstance().getJwtToken()) as Call<Any>)
                .enqueue(RemoteAcCallback(stateHolder = it, callbackType = 0))
    }
}
