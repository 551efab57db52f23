/*
 * Starts the checklist network requests for a vehicle. Each method builds a call from the shared
 * API service with the app's JWT and the vehicle id, then enqueues it with a CallbackDispatcher
 * that hands the reply to the given listener. Neither method returns anything; all output arrives
 * asynchronously through the listener, and nothing is sent while requestTracker is null.
 */
package com.torvirel.cv.vehiclechecklist.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistEventListener
import com.torvirel.cv.vehiclechecklist.callbacks.DocumentListListener
import retrofit2.Call

class VehicleChecklistViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One tracker per view model, passed to both dispatchers enqueued below.
     */
    @JvmField
    val requestTracker: MultiTypeResponseCallback? = MultiTypeResponseCallback(28)

    /**
     * Does nothing when requestTracker is null. Otherwise the call is enqueued and the listener hears
     * back later through CallbackDispatcher.
     */
    fun getCheckpoints(vehicleId: Int, getCheckpointsCallback: ChecklistEventListener) {
        requestTracker?.apply {
            val apiService = ServiceFactory.getInstance().apiService

            val checkpointsCall = (apiService.getChecklistCheckpoints(
                MahindraApplication.getInstance().getJwtToken(),
                vehicleId) as Call<Any>)
            // Inside apply, this is requestTracker, so the dispatcher gets the shared tracker
            // along with the listener.
            checkpointsCall.enqueue(CallbackDispatcher(9, this, getCheckpointsCallback))
        }
    }

    fun getVehicleListHistory(
        vehicleId: Int,
        fromDate: String,
        toDate: String,
        getVehicleListHistoryCallback: DocumentListListener
    ) {
        requestTracker?.apply {
            val apiService = ServiceFactory.getInstance().apiService
            // The from and to date strings go to the history endpoint unchanged; no format or
            // order check happens here.
            val documentDetailCall = (apiService.getVehicleChecklistHistory(
                MahindraApplication.getInstance().getJwtToken(),
                vehicleId,fromDate,toDate
            ) as Call<Any>)
            documentDetailCall.enqueue(CallbackDispatcher(13, this, getVehicleListHistoryCallback))
        }
    }
}
