/*
 * Requests the fleet manager list using the application's jwtToken and hands the asynchronous
 * result to a ServiceCallback built from the managers callback and the caller's
 * FleetManagerActionListener.
 */
package com.torvirel.cv.fleetmanagerprofile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.fleetmanagerprofile.listeners.FleetManagerActionListener
import retrofit2.Call

class FleetManagerViewModel(application: Application) : AndroidViewModel(application) {
    val managers  = MultiTypeResponseCallback(18)
   fun fetchManagers(getManagerListCallback : FleetManagerActionListener){
        // The call is cast to Call<Any> so it fits ServiceCallback's type. managers is a non-null
        // val, so run always enqueues.
        managers?.run {
            (ServiceFactory.getInstance().apiService
                .getFleetManagers(MahindraApplication.getInstance().jwtToken
                ) as Call<Any>).enqueue(ServiceCallback(22,this,getManagerListCallback))
        }
    }
}
