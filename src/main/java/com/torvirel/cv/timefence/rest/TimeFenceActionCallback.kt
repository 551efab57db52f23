/*
 * Turns the outcome of a Retrofit time-fence request into calls on a TimeFenceResultListener, with
 * the kind fixed at construction choosing which callbacks are used. Kind 0 reads a 200 body as
 * TimeFenceCreateResponse and passes its message to onSearchAction. Kind 1 reads
 * TimeFenceStatusChangeResponse and calls deleteVehicle. Every other kind reads
 * TimeFenceCreateResponse again and passes the message to onTitleAction. Errors become string
 * resources from the application context, sent to onSelectionChanged or showMessage depending on
 * kind and outcome. The only state is the listener, taken from the fragment once, and the kind.
 */
package com.torvirel.cv.timefence.rest

import androidx.fragment.app.Fragment

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.timefence.callbacks.TimeFenceResultListener
import com.torvirel.cv.timefence.model.TimeFenceStatusChangeResponse
import com.torvirel.cv.timefence.response.TimeFenceCreateResponse

import java.io.InterruptedIOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both methods branch on kind: 0 and 1 have their own branches and every other value shares the
 * else branch, so kind 2 and kind -1 behave alike.
 */
class TimeFenceActionCallback(
    val activityRef: MultiTypeResponseCallback,
    fragment: Fragment,
    val kind:Int
) : Callback<Any> {
    /**
     * The fragment must implement TimeFenceResultListener, because the unchecked as cast throws
     * ClassCastException while this callback is being constructed, before any request result
     * arrives.
     */
    val listener = fragment as TimeFenceResultListener
    /**
     * Failures of calls that were not canceled reach the listener, as do failures that CommonUtils
     * treats as canceled and that are InterruptedIOException. Kind 1 uses showMessage, the rest use
     * onSelectionChanged. Other failures are silent.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when(kind){
            0->{
                // SocketTimeoutException extends InterruptedIOException, so a timed-out call
                // reaches the listener whatever isCallCanceled returns.
                if (!CommonUtils.isCallCanceled(t, "t", call, t) || t is InterruptedIOException) {
                    listener.onSelectionChanged(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                }
            }
            1->{
                if (!CommonUtils.isCallCanceled(t, "t", call, t) || t is InterruptedIOException) {
                    listener.showMessage(
                        MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                    )
                }
            }
            else->{
                if (!CommonUtils.isCallCanceled(t, "t", call, t) || t is InterruptedIOException) {
                    listener.onSelectionChanged(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                }
            }
        }
    }

    /**
     * Success is judged on two levels: the HTTP code picks the branch first and the body's own
     * statusCode is checked second, so HTTP 200 with statusCode 500 in the body is still reported
     * as request failed.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            0 -> {
                response?.code()
                when (response?.code()) {
                    200 -> {
                        if (response?.body() != null) {
                            // The body is cast to the type this kind expects; a non-null body of
                            // another class makes the as cast throw ClassCastException instead of
                            // falling through to the else branch.
                            if ((response?.body() as TimeFenceCreateResponse?)?.statusCode == 200) {
                                (response?.body() as TimeFenceCreateResponse).responseMessage?.let {
                                    // Reached only when responseMessage is non-null; a 200 body
                                    // with statusCode 200 but a null responseMessage ends with no
                                    // listener call at all.
                                    listener?.onSearchAction(it.message)
                                }
                            } else {
                                listener?.onSelectionChanged(
                                    MahindraApplication.appContext.getString(
                                        R.string.info_request_failed
                                    )
                                )
                            }
                        } else {
                            listener?.onSelectionChanged(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                    // 401 and 403 produce no listener call in any kind.
                    401, 403 -> {

                    }
                    // Kind 0 reports every non-success through onSelectionChanged: 502 and 503 as
                    // server not reachable, 504 as response timeout, 500 as communication error,
                    // and 400, 404, 406 and all unlisted codes as request failed.
                    503, 502 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.server_not_reachable
                            )
                        )
                    }
                    504 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.response_timeout
                            )
                        )
                    }
                    406, 404, 400 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                    500 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.communication_error
                            )
                        )
                    }
                    else -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
            // Kind 1 follows the same status table as kind 0 but reports every failure through
            // showMessage.
            1 -> {
                response?.code()
                when (response?.code()) {
                    200 -> {
                        if (response?.body() != null) {
                            if ((response?.body() as TimeFenceStatusChangeResponse?)?.statusCode == 200) {
                                // On success deleteVehicle is called without arguments; nothing
                                // from the response body is passed to it.
                                listener.deleteVehicle()
                            } else {
                                listener?.showMessage(
                                    MahindraApplication.appContext.getString(
                                        R.string.info_request_failed
                                    )
                                )
                            }
                        } else {
                            listener?.showMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                    401, 403 -> {

                    }
                    503, 502 -> {
                        listener?.showMessage(
                            MahindraApplication.appContext.getString(
                                R.string.server_not_reachable
                            )
                        )
                    }
                    504 -> {
                        listener?.showMessage(
                            MahindraApplication.appContext.getString(
                                R.string.response_timeout
                            )
                        )
                    }
                    406, 404, 400 -> {
                        listener?.showMessage(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                    500 -> {
                        listener?.showMessage(
                            MahindraApplication.appContext.getString(
                                R.string.communication_error
                            )
                        )
                    }
                    else -> {
                        listener?.showMessage(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
            else -> {
                // This branch mixes channels: a 200 whose body is missing or has a non-200
                // statusCode goes to showMessage, while HTTP error codes go to onSelectionChanged.
                response?.code()
                when (response?.code()) {
                    200 -> {
                        if (response?.body() != null) {
                            if ((response?.body() as TimeFenceCreateResponse?)?.statusCode == 200) {
                                (response?.body() as TimeFenceCreateResponse?)?.responseMessage?.message?.let {
                                    listener?.onTitleAction(it)
                                }
                            } else {
                                listener?.showMessage(
                                    MahindraApplication.appContext.getString(
                                        R.string.info_request_failed
                                    )
                                )
                            }
                        } else {
                            listener?.showMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                    401, 403 -> {

                    }
                    // 502 and 503 map to server not reachable and 504 to response timeout, the
                    // same as in kind 0.
                    503, 502 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.server_not_reachable
                            )
                        )
                    }
                    504 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.response_timeout
                                )
                        )
                    }
                    406, 404, 400 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                                )
                        )
                    }
                    500 -> {
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.communication_error
                                )
                        )
                    }
                    else -> {
                        // Unlisted codes fall here and are reported as request failed, for example
                        // 201 or 302, since only exactly 200 counts as success.
                        listener?.onSelectionChanged(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                                )
                        )
                    }
                }
            }
        }
    }
}
