/*
 * Turns a Retrofit result into one message for ProfileActionListener, with serviceId choosing
 * which listener methods are used: 0 reports through onEmailUpdated and onNameCleared, and any
 * other value reports through onContactUpdated and onDismissed. onResponse maps the HTTP status
 * code to a string resource text, or in one case to the server's own message. onFailure maps the
 * thrown exception, after first asking CommonUtils.isCallCanceled about the call. For 401 and 403
 * no listener method is called, so the caller gets no callback at all.
 */
package com.torvirel.cv.fleetmanagerprofile.rest

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener
import com.torvirel.cv.drivermanagement.responses.StatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.InterruptedIOException

/**
 * serviceId is fixed at construction and read by both onResponse and onFailure, so one instance
 * serves one kind of request. listener must be non-null whenever a branch reaches a listener!!
 * call.
 */
class FleetManagerCallback<T>(
    val multiTypeResponseCallback: MultiTypeResponseCallback?,
    val listener: ProfileActionListener?,
    val serviceId : Int
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when(this.serviceId){
            0 -> {
                val statusCode  = response.code()
                when (statusCode) {
                    200, 201 -> {
                        response.body()?.let {
                            // For serviceId 0, the outcome depends on the statusCode field inside
                            // the body, not only on the HTTP code. The body is cast to
                            // StatusResponse, so T is expected to be StatusResponse. Example: HTTP
                            // 200 with body statusCode 201 gives onNameCleared. HTTP 201 with body
                            // statusCode 200 and a responseMessage list gives the first entry's
                            // message. A null body or a null responseMessage gives
                            // info_request_failed.
                            if((response.body() as StatusResponse?)?.statusCode == 201){
                                listener!!.onNameCleared()

                            }else if((response.body() as StatusResponse?)?.responseMessage != null){
                                listener!!.onEmailUpdated((response.body() as StatusResponse?)?.responseMessage?.get(0)?.message)
                            }else
                                listener!!.onEmailUpdated(
                                        MahindraApplication.appContext.getString(R.string.info_request_failed))
                        } ?: listener!!.onEmailUpdated(
                                MahindraApplication.appContext.getString(R.string.info_request_failed))

                    }
                    // Unlike every other status, 401 and 403 return without notifying the
                    // listener, in both branches.
                    401, 403 -> {
                        return
                    }
                    500 -> {
                        listener!!.onEmailUpdated(MahindraApplication.appContext.getString(R.string.communication_error))
                    }

                    // 406 is the only code here that forwards the HTTP reason phrase from
                    // response.message(). The contact branch sends info_request_failed for the
                    // same code.
                    406 -> {
                        listener!!.onEmailUpdated(
                                response.message()
                            )
                    }
                    504 -> {
                        listener!!.onEmailUpdated(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    503, 502 ->{
                        listener!!.onEmailUpdated(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }

                    400, 404 ->{
                        listener!!.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    else -> {
                        listener!!.onEmailUpdated(
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                        )
                    }
                }
            }
            else ->{
                val statusCode  = response.code()
                when (statusCode) {
                    // Only 200 counts as success for non-zero service ids, so a 201 falls through
                    // to the else branch and reports info_request_failed. A 200 with a non-null
                    // body calls onDismissed without reading the body.
                    200 -> {
                        response.body()?.let {
                            listener!!.onDismissed()
                        } ?: listener!!.onContactUpdated(
                            MahindraApplication.appContext.getString(R.string.info_request_failed))

                    }
                    401, 403 -> {
                        return
                    }
                    500 -> {
                        listener!!.onContactUpdated(MahindraApplication.appContext.getString(R.string.communication_error))
                    }

                    406 -> {
                        listener!!.onContactUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    504 -> {
                        listener!!.onContactUpdated(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    503, 502 ->{
                        listener!!.onContactUpdated(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }

                    400, 404 ->{
                        listener!!.onContactUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    else -> {
                        listener!!.onContactUpdated(
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                        )
                    }
                }
            }
        }
    }

    /**
     * Timeouts and connection errors arrive as IOException and show response_timeout, while any
     * other Throwable shows info_request_failed. Both are skipped when listener is null.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when(this.serviceId){
            0 -> {
                if (!CommonUtils.isCallCanceled(t, "t", call, t))
                {
                    if (listener != null) {
                        if(t is IOException){
                            listener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.response_timeout))
                        }else{
                            listener.onEmailUpdated(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                }
                else if (t is InterruptedIOException)
                    // Reached only when isCallCanceled returns true and the throwable is an
                    // InterruptedIOException. Other canceled failures produce no callback, and
                    // listener must be non-null here.
                    listener!!.onEmailUpdated(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
            }
            else ->
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (listener != null) {
                        if(t is IOException){
                            listener.onContactUpdated(MahindraApplication.appContext.getString(R.string.response_timeout))
                        }else{
                            listener.onContactUpdated(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                } else if (t is InterruptedIOException)
                    listener!!.onContactUpdated(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
        }
    }


}
