/*
 * Sends acStatusRequest through setAcStatus with the JWT token after clearing stateHolder.j_2 to
 * EmptyRestResult. The reply goes to RemoteAcCallback type 1, which reads it as a
 * SetAcConfigResponse.
 */
package com.torvirel.cv.remoteac.rest

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.remoteac.models.AcStatusRequest
import retrofit2.Call

fun requestAcStatus(viewModel: RemoteAcViewModel,acStatusRequest: AcStatusRequest){
    // Nothing is sent when stateHolder is null; setValue here requires the main thread.
    viewModel.stateHolder?.let {
        (it.j_2 as MutableLiveData<Any?>).setValue(EmptyRestResult())
        (ServiceFactory.getInstance().apiService.setAcStatus(MahindraApplication.getInstance().getJwtToken(),acStatusRequest) as Call<Any>)
                .enqueue(RemoteAcCallback(stateHolder = it, callbackType = 1))
    }
}
