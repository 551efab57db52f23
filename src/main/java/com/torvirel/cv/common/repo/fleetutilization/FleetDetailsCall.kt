/*
 * Wraps one of two Retrofit requests, fleet details or machine details, as a LiveDataApiCall whose
 * kind is fixed by which constructor built it. sendCall takes the ApiService from the repository's
 * insertAdapter, builds the call with the application's JWT token, stores it in deleteAdapter or
 * updateAdapter, and enqueues it with the given callback. checkResponse later reads the body on
 * the same requestType branch and turns a missing body into a failed StatusMessage whose text
 * comes from repository.database used as a Context. Both methods cast request by requestType, so
 * the two must stay paired.
 */
package com.torvirel.cv.common.repo.fleetutilization

import android.content.Context
import androidx.collection.LiveDataApiCall
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.interfaces.ApiService
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.requests.models.FleetParamRequest
import com.torvirel.cv.common.requests.models.MachineRequest
import com.torvirel.cv.common.responses.CVFleetDetailsResponse
import com.torvirel.cv.common.responses.CommonResponse
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.common.rest.StatusMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// requestType 0 loads fleet details, 1 sends a machine request
class FleetDetailsCall : LiveDataApiCall<Any, Any> {

    /**
     * Shared state for both methods: it supplies the ApiService, keeps the pending call and,
     * through database, gives the Context used for error text.
     */
    val repository: CalendarEventsDao
    /**
     * Typed Any so one field serves both constructors; it is cast back by requestType.
     */
    val request: Any
    val requestType: Int

    /**
     * Sets requestType to 0, so sendCall and checkResponse treat request as a FleetParamRequest; the casts there
     * depend on this pairing.
     */
    constructor(
        repository: CalendarEventsDao,
        request: FleetParamRequest, multiRoleHandler: MultiRoleHandler
    ) : super(multiRoleHandler) {
        this.repository = repository
        this.request = request
        this.requestType = 0
    }

    /**
     * Sets requestType to 1, which sends both methods down their else branch, where request is
     * cast to MachineRequest.
     */
    constructor(
        repository: CalendarEventsDao,
        request: MachineRequest, multiRoleHandler: MultiRoleHandler
    ) : super(multiRoleHandler) {
        this.repository = repository
        this.request = request
        this.requestType = 1
    }

    /**
     * Both paths take the service from insertAdapter. If it is null, no request is sent and the
     * callback is never called.
     */
    override fun sendCall(callback: Callback<Any>) {
        when (requestType) {
            0 -> {
                // Throws ClassCastException if insertAdapter holds something other than an
                // ApiService; a null value passes.
                val apiService = repository.insertAdapter as ApiService?
                repository.deleteAdapter = apiService?.getFleetDetails(
                    MahindraApplication.getInstance().getJwtToken(),
                    request as FleetParamRequest
                )
                (repository.deleteAdapter as Call<Any>?)?.enqueue(callback)
            }
            else -> {
                // Machine calls are kept in updateAdapter rather than deleteAdapter, so a fleet
                // call and a machine call on the same repository do not overwrite each other's
                // reference.
                val apiService = repository.insertAdapter as ApiService?
                repository.updateAdapter = apiService?.getMachineDetails(
                    MahindraApplication.getInstance().getJwtToken(),
                    request as MachineRequest
                )
                (repository.updateAdapter as Call<Any>?)?.enqueue(callback)
            }
        }
    }

    override fun checkResponse(response: Response<Any>): StatusMessage {
        return when (requestType) {
            0 -> {
                // A body of another type throws ClassCastException here, and a null body, as
                // Retrofit gives for a non-2xx status, leads to the no-data message.
                val responseModel = response.body() as CVFleetDetailsResponse?
                if (responseModel == null) {
                    // Throws ClassCastException if repository.database is not a Context.
                    StatusMessage(
                        false,
                        (repository.database as Context).getString(R.string.cv_err_no_data_desc)
                    )
                } else {
                    MultiTypeResponseCallback.createErrorResult()
                }
            }
            else -> {
                // The machine branch expects a CommonResponse body and applies the same null
                // check.
                val responseModel = response.body() as CommonResponse?
                if (responseModel == null) {
                    StatusMessage(
                        false,
                        (repository.database as Context).getString(R.string.cv_err_no_data_desc)
                    )
                } else {
                    MultiTypeResponseCallback.createErrorResult()
                }
            }
        }
    }

}
