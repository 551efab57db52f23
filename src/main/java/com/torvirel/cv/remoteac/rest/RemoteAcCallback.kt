/*
 * Turns each Retrofit outcome of one remote AC call into a single value posted on a LiveData field
 * of the shared StatusCallbackDispatcher. Failures and unaccepted bodies become a
 * RestResultWithMessage holding a localized string from the application context. Accepted bodies
 * become a RestResultWithCode with code 2. The request functions first set an EmptyRestResult on
 * the same field, so observers keep seeing that value until this callback posts.
 */
package com.torvirel.cv.remoteac.rest

import androidx.lifecycle.MutableLiveData
import com.google.crypto.tink.aead.StatusCallbackDispatcher
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.remoteac.responses.GetVehicle
import com.torvirel.cv.remoteac.responses.GetVehicleResponse
import com.torvirel.cv.remoteac.responses.SetAcConfigResponse

import java.io.IOException
import java.io.InterruptedIOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves two requests. callbackType 0 (from requestAcInfo) sends GetVehicle results to
 * stateHolder.l. Any other value (requestAcStatus passes 1) sends SetAcConfigResponse results to
 * stateHolder.j_2.
 */
class RemoteAcCallback(private val stateHolder: StatusCallbackDispatcher,private val callbackType: Int): Callback<Any> {
    /**
     * Every arm casts the target field to MutableLiveData, so the field must already hold one, as
     * RemoteAcViewModel's init sets up. postValue works from any thread: it queues the value for
     * the main thread, and if several posts land before that runs, observers get only the last.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when {
            callbackType == 0 -> {
                // CommonUtils.isCallCanceled, given the throwable twice and the call, decides
                // which of the two mappings applies; when it returns false, only the exception
                // type picks the message.
                if(!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    // Any IOException, including timeout subclasses such as
                    // SocketTimeoutException, maps to response_timeout; every other Throwable maps
                    // to info_request_failed.
                    when (t) {
                        is IOException -> (stateHolder.l as MutableLiveData<Any?>).postValue(
                            RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        )
                        else -> (stateHolder.l as MutableLiveData<Any?>).postValue(
                            RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        )
                    }
                }else{
                    // This test runs before call.isCanceled, so an InterruptedIOException posts
                    // info_request_failed even if the Call was cancelled.
                    if(t is InterruptedIOException) {
                        (stateHolder.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    } else {
                        // cv_request_cancelled is posted only here, when cancel() was called on
                        // this Call; a throwable that isCallCanceled accepts without that still
                        // posts info_request_failed.
                        if(call.isCanceled) {
                            (stateHolder.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                        }else{
                            (stateHolder.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                        }
                    }
                }
            }
            else -> {
                // Same mapping and order as the callbackType 0 branch, sent to stateHolder.j_2
                // instead.
                if(!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    when (t) {
                        is IOException -> (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                            RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        )
                        else -> (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                            RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        )
                    }
                }else{
                    if(t is InterruptedIOException) {
                        (stateHolder.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    } else {
                        if(call.isCanceled) {
                            (stateHolder.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                        }else{
                            (stateHolder.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                        }
                    }
                }
            }
        }
    }

    /**
     * The body is read only for HTTP 200. For any other code, for example 401, the message comes
     * from StatusCallbackDispatcher.errorText(stateHolder, code) and no body cast happens.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // callbackType must match the body type the enqueued call was built to return, since the
        // body is cast to GetVehicleResponse for 0 and to SetAcConfigResponse for any other value.
        when (callbackType) {
            0 -> {
                when {
                    // Only exactly 200 reaches the body checks, so another 2xx such as 201 also
                    // takes the errorText path.
                    response.code() == 200 -> {
                        when {
                            // A null body on HTTP 200 posts info_request_failed rather than a
                            // success without data.
                            response.body() != null -> {
                                if (response.body() as GetVehicleResponse? != null) {
                                    // The status must equal "Success" exactly; a body with
                                    // "success", "SUCCESS" or a null status posts
                                    // info_request_failed.
                                    if ((response.body() as GetVehicleResponse?)?.status != null && (response.body() as GetVehicleResponse?)?.status == "Success") {
                                        // Only the data field is wrapped with code 2, so observers
                                        // of l get the GetVehicle payload rather than the whole
                                        // response. A "Success" body whose data is null still
                                        // posts info_request_failed.
                                        if ((response.body() as GetVehicleResponse?) != null && (response.body() as GetVehicleResponse?)?.data != null) {
                                            (stateHolder.l as MutableLiveData<Any?>).postValue(
                                                RestResultWithCode(
                                                    (response.body() as GetVehicleResponse?)?.data,
                                                    2
                                                )
                                            )
                                        } else {
                                            (stateHolder.l as MutableLiveData<Any?>).postValue(
                                                RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                                        R.string.info_request_failed
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        (stateHolder.l as MutableLiveData<Any?>).postValue(
                                            RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                                    R.string.info_request_failed
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    (stateHolder.l as MutableLiveData<Any?>).postValue(
                                        RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                                R.string.info_request_failed
                                            )
                                        )
                                    )
                                }
                            }
                            else -> (stateHolder.l as MutableLiveData<Any?>).postValue(
                                RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                        R.string.info_request_failed
                                    )
                                )
                            )
                        }
                    }
                    else -> (stateHolder.l as MutableLiveData<Any?>).postValue(
                        RestResultWithMessage(null, StatusCallbackDispatcher.errorText(
                                stateHolder, response.code()
                            )
                        )
                    )
                }
            }
            else -> {
                when {
                    // As in the callbackType 0 branch, only HTTP 200 reaches the body. An
                    // HTTP-level 429 therefore goes to errorText, and ac_frequently_request
                    // appears only when the body's own statusCode is 429.
                    response.code() == 200 -> {
                        when {
                            response.body() != null -> {
                                if (response.body() as SetAcConfigResponse? != null) {
                                    // The body carries its own statusCode next to the HTTP code.
                                    // HTTP 200 with statusCode 200 can succeed, and 429 gives
                                    // ac_frequently_request. Any other value, null included, gives
                                    // info_request_failed. For example, HTTP 200 with statusCode
                                    // 500 posts info_request_failed.
                                    if ((response.body() as SetAcConfigResponse?)?.statusCode != null && (response.body() as SetAcConfigResponse?)?.statusCode == 200) {
                                        // Unlike the GetVehicle branch, the whole
                                        // SetAcConfigResponse is posted with code 2. dataModel
                                        // must still be non-null: statusCode 200 with a null
                                        // dataModel posts info_request_failed.
                                        if ((response.body() as SetAcConfigResponse?) != null && (response.body() as SetAcConfigResponse?)?.dataModel != null) {
                                            (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                                                RestResultWithCode(
                                                    response.body() as SetAcConfigResponse?,
                                                    2
                                                )
                                            )
                                        } else {
                                            (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                                                RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                                        R.string.info_request_failed
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        // 429: the AC was requested too often
                                        if (response.body() as SetAcConfigResponse? != null && (response.body() as SetAcConfigResponse?)?.statusCode == 429) {
                                            (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                                                RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                                        R.string.ac_frequently_request
                                                    )
                                                )
                                            )
                                        } else {
                                            (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                                                RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                                        R.string.info_request_failed
                                                    )
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                                        RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                                R.string.info_request_failed
                                            )
                                        )
                                    )
                                }
                            }
                            else -> (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                                RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                        R.string.info_request_failed
                                    )
                                )
                            )
                        }
                    }
                    else -> (stateHolder.j_2 as MutableLiveData<Any?>).postValue(
                        RestResultWithMessage(null, StatusCallbackDispatcher.errorText(
                                stateHolder, response.code()
                            )
                        )
                    )
                }
            }
        }
    }


}
