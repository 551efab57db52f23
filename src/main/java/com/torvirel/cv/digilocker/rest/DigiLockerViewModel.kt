/*
 * Starts the DigiLocker network calls for consent, vehicles and documents, each as an asynchronous
 * Retrofit enqueue. Every method builds its call from the shared ServiceFactory API service,
 * passes the current JWT from the application instance, and casts the call to Call<Any>. It then
 * attaches a callback that receives the shared requestTracker. Results reach the caller only
 * through the callback interface passed in, never through a return value.
 */
package com.torvirel.cv.digilocker.rest

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.digilocker.callbacks.DocumentListCallback
import com.torvirel.cv.digilocker.callbacks.LoadCallback
import com.torvirel.cv.digilocker.callbacks.MessageCallback
import com.torvirel.cv.digilocker.callbacks.StreamCallback
import com.torvirel.cv.digilocker.callbacks.VehicleCallback
import com.torvirel.cv.digilocker.requests.ConsentDriverToUser
import com.torvirel.cv.digilocker.requests.ConsentOwnerToDriver
import com.torvirel.cv.digilocker.requests.ConsentOwnerToUser
import com.torvirel.cv.digilocker.requests.RetrieveDocumentRequest
import com.torvirel.cv.digilocker.requests.VehicleIdRequest
import retrofit2.Call

class DigiLockerViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val requestTracker: MultiTypeResponseCallback = MultiTypeResponseCallback(4)

    /**
     * Uses ConsentFlowCallback in mode 0. consentRequest may be null and is passed to the API call
     * unchecked.
     */
    fun startConsentFlow(
        consentRequest: ConsentDriverToUser?,
        driverConsentFlowCallBacks: MessageCallback
    ) {
        // requestTracker is a non-null val, so this let block always runs.
        requestTracker?.let {
            (ServiceFactory.getInstance().apiService.consentDriverToUser(
                MahindraApplication.getInstance().jwtToken,
                consentRequest
            ) as Call<Any>).enqueue(ConsentFlowCallback(requestTracker, driverConsentFlowCallBacks, 0))
        }
    }

    /**
     * The owner-to-driver notification uses the generic ServiceCallback rather than
     * ConsentFlowCallback, so its status handling is defined in ServiceCallback.
     */
    fun notifyDriverConsent(
        consentRequest: ConsentOwnerToDriver?,
        driverConsentNotifyCallBacks: LoadCallback
    ) {
        requestTracker?.let {
            (ServiceFactory.getInstance().apiService.consentOwnerToDriver(
                MahindraApplication.getInstance().jwtToken,
                consentRequest
            ) as Call<Any>).enqueue(
                ServiceCallback(
                    9,
                    requestTracker,
                    driverConsentNotifyCallBacks
                )
            )
        }
    }

    fun loadVehicleList(digiLockerVehicleListCallbacks: VehicleCallback) {
        requestTracker?.let {
            (ServiceFactory.getInstance().apiService.getDocumentsVehicleList(
                MahindraApplication.getInstance().jwtToken
            ) as Call<Any>).enqueue(
                ServiceCallback(
                    11,
                    requestTracker,
                    digiLockerVehicleListCallbacks
                )
            )
        }
    }

    /**
     * An empty encryptVehicleId is sent as a null id: "" becomes VehicleIdRequest(null), while
     * "abc" is sent as given. Mode 1 means that a 200 reply without documents and without a server
     * message produces no callback at all.
     */
    fun loadVehicleDocuments(encryptVehicleId: String, allVehicleDoc: DocumentListCallback) {
        requestTracker?.let {
            var vehicleIdRequest:VehicleIdRequest
            if (encryptVehicleId == ""){
                vehicleIdRequest = VehicleIdRequest(null)
            }else{
                vehicleIdRequest = VehicleIdRequest(encryptVehicleId)
            }


            (ServiceFactory.getInstance().apiService.getVehicleDocuments(
                MahindraApplication.getInstance().jwtToken, vehicleIdRequest
            ) as Call<Any>).enqueue(DocumentListResponseCallback(requestTracker, allVehicleDoc, 1))

        }
    }

    fun retrieveDocument(
        retrieveDocumentRequest: RetrieveDocumentRequest?,
        docRetrieveCallBack: StreamCallback
    ) {
        requestTracker?.let {
            (ServiceFactory.getInstance().apiService.retrieveDocument(
                MahindraApplication.getInstance().jwtToken,
                retrieveDocumentRequest
            ) as Call<Any>).enqueue(
                ServiceCallback(
                    12,
                    requestTracker,
                    docRetrieveCallBack
                )
            )
        }
    }


    /**
     * Same consent handling as startConsentFlow, but it uses the owner-to-user endpoint and mode
     * 1. ConsentFlowCallback treats both modes alike.
     */
    fun startConsentVerification(
        consentRequest: ConsentOwnerToUser?,
        driverConsentFlowCallBacks: MessageCallback
    ) {
        requestTracker?.let {
            (ServiceFactory.getInstance().apiService.consentOwnerToUser(
                MahindraApplication.getInstance().jwtToken,
                consentRequest
            ) as Call<Any>).enqueue(ConsentFlowCallback(requestTracker, driverConsentFlowCallBacks, 1))
        }
    }


}
